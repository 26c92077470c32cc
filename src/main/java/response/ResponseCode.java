package response;

import errors.BillingErrorType;

/** The billing error types under the name TaggedRunnable uses. */
public final class ResponseCode {
    public static final BillingErrorType CLIENT_DISCONNECTED = BillingErrorType.CLIENT_DISCONNECTED;

    private ResponseCode() {
    }
}
