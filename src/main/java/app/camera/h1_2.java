package app.camera;

import errors.BillingErrorType;

/** BillingErrorEvent under the name TaggedRunnable builds it with. */
public final class h1_2 extends BillingErrorEvent {
    public h1_2(BillingErrorType type, String message, int responseCode, int subCode) {
        super(type, message, responseCode, subCode);
    }
}
