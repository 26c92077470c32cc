package ib;

import android.content.ContextWrapper;

/** The billing listener (purchaselisteners.PurchaseListener) under the name MirrorApplication builds it with. */
public final class a_2 extends callbacks.BillingEventHandler {
    public a_2(ContextWrapper context, int type) {
        super(context, type);
    }
}
