package billing;

import android.content.ContextWrapper;

/** The billing listener (purchaselisteners.PurchaseListener) under the name SettingActivity builds it with. */
public final class BillingListener extends callbacks.BillingEventHandler {
    public BillingListener(ContextWrapper context, int type) {
        super(context, type);
    }
}
