/*
 * Reports billing-client state problems that have no BillingResult of their own. Depending on
 * kind, it either builds a BillingErrorEvent with a fixed message and sends it to the manager's
 * listener, or, for kind 1, asks the manager to refresh. Every event here carries the same two
 * numbers, 99 and 9, alongside its message.
 */
package app.billing;

import app.camera.BillingErrorEvent;
import callbacks.BillingEventHandler;
import errors.BillingErrorType;

public final class ClientStateErrorDispatcher implements Runnable {
    /**
     * Mapping: 0 is client not ready, 1 is refresh, 2 is no SKU found, 3 is a fetch failure for
     * purchased products, 4 is the consume warning, and any other value is the acknowledge
     * warning.
     */
    public final int kind;
    public final PurchaseManager manager;

    public ClientStateErrorDispatcher(PurchaseManager purchaseManager, int kind) {
        this.kind = kind;
        this.manager = purchaseManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            PurchaseManager purchaseManager = this.manager;
            ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.CLIENT_NOT_READY, "Client is not ready yet", 99, 9));
        } else if (kind != 1) {
            if (kind == 2) {
                PurchaseManager purchaseManager = this.manager;
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.BILLING_ERROR, "No SKU found", 99, 9));
            } else if (kind == 3) {
                PurchaseManager purchaseManager = this.manager;
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.FETCH_PURCHASED_PRODUCTS_ERROR, "Billing client is not ready yet", 99, 9));
            } else if (kind != 4) {
                PurchaseManager purchaseManager = this.manager;
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.ACKNOWLEDGE_WARNING, "Warning: purchase can not be acknowledged because the state is PENDING. Please acknowledge the purchase later", 99, 9));
            } else {
                PurchaseManager purchaseManager = this.manager;
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.CONSUME_WARNING, "Warning: purchase can not be consumed because the state is PENDING. Please consume the purchase later", 99, 9));
            }
        } else {
            // The refresh call replaces the callback entirely; the listener is not notified for
            // this kind.
            this.manager.refresh();
        }
    }
}
