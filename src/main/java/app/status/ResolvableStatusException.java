/*
 * A StatusException subtype with the same status-based message, so callers can catch it
 * separately.
 */
package app.status;

import com.google.android.gms.common.api.Status;

public final class ResolvableStatusException extends StatusException {
    public ResolvableStatusException(final Status status) {
        super(status);
    }
}
