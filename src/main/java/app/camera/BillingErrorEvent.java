package app.camera;

import com.android.billingclient.api.BillingResult;

import errors.BillingErrorType;

/** One billing failure: its type, the store's message and response code (99 when it is the app's own). */
public class BillingErrorEvent {
    public final BillingErrorType type;
    public final String message;
    public final int responseCode;
    public final int subCode;

    public BillingErrorEvent(BillingErrorType type, String message, int responseCode, int subCode) {
        this.type = type;
        this.message = message;
        this.responseCode = responseCode;
        this.subCode = subCode;
    }

    public BillingErrorEvent(BillingErrorType type, BillingResult result) {
        this(type, result.getDebugMessage(), result.getResponseCode(), 9);
    }

    @Override
    public String toString() {
        return type + ": " + message + " (" + responseCode + ")";
    }
}
