package purchase;

import android.content.ContextWrapper;

/** The billing listener (purchaselisteners.PurchaseListener) under the name MainActivity builds it with. */
public final class PurchaseListener extends callbacks.BillingEventHandler {
    public PurchaseListener(ContextWrapper context, int type) {
        super(context, type);
    }
}
