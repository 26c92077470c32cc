package app.status;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    public final Status status;

    public StatusException(final Status status) {
        // A null status.R leaves the message as Q followed by ": ".
        super(status.Q + ": " + (status.R == null ? "" : status.R));
        this.status = status;
    }
}
