/*
 * Turns a billing failure into a listener callback. It keeps a PurchaseManager, the BillingResult
 * returned by the billing library, and an integer kind. When run, it wraps the result in a
 * BillingErrorEvent tagged with the BillingErrorType that kind selects, and passes the event to
 * the manager's listener. The listener is read and cast to BillingEventHandler at run time, not at
 * construction, so it must be that type when the runnable executes.
 */
package app.billing;

import app.camera.BillingErrorEvent;
import callbacks.BillingEventHandler;
import com.android.billingclient.api.BillingResult;
import errors.BillingErrorType;

public final class BillingResultDispatcher implements Runnable {
    /**
     * Values 0 to 9 map one-to-one to the cases below. Every other value, including negatives,
     * falls through to ACKNOWLEDGE_ERROR.
     */
    public final int kind;
    public final PurchaseManager manager;
    /**
     * Carried unchanged into the event and never inspected here, so the listener sees the
     * library's own response code and message.
     */
    public final BillingResult error;

    public BillingResultDispatcher(PurchaseManager purchaseManager, BillingResult error, int kind) {
        this.kind = kind;
        this.manager = purchaseManager;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PurchaseManager purchaseManager = this.manager;
        // The cases differ only in the error type. For example, kind 3 sends ITEM_UNAVAILABLE and
        // kind 9 sends CONSUME_ERROR, each with the same BillingResult.
        switch (this.kind) {
            case 0:
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.USER_CANCELED, this.error));
                return;
            case 1:
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.SERVICE_UNAVAILABLE, this.error));
                return;
            case 2:
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.BILLING_UNAVAILABLE, this.error));
                return;
            case 3:
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.ITEM_UNAVAILABLE, this.error));
                return;
            case 4:
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.DEVELOPER_ERROR, this.error));
                return;
            case 5:
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.ERROR, this.error));
                return;
            case 6:
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.ITEM_ALREADY_OWNED, this.error));
                return;
            case 7:
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.ITEM_NOT_OWNED, this.error));
                return;
            case 8:
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.BILLING_ERROR, this.error));
                return;
            case 9:
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.CONSUME_ERROR, this.error));
                return;
            // Reached for kind 10 or above and for any negative kind, so an unexpected kind is
            // reported as an acknowledge error.
            default:
                ((BillingEventHandler) purchaseManager.listener).onError(purchaseManager, new BillingErrorEvent(BillingErrorType.ACKNOWLEDGE_ERROR, this.error));
                return;
        }
    }
}
