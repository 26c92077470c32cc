package callbacks;

import android.content.ContextWrapper;

/** The billing listener (purchaselisteners.PurchaseListener) under the name the billing dispatchers cast to. */
public class BillingEventHandler extends purchaselisteners.PurchaseListener {
    public BillingEventHandler(ContextWrapper context, int type) {
        super(context, type);
    }
}
