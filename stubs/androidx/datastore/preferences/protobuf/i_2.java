/* Stand-in for an R8-merged Play-services lambda (not served); kind 28 is the ApiExceptionMapper:
   a Status becomes a ResolvableStatusException when it has a resolution, else a StatusException. */
package androidx.datastore.preferences.protobuf;

import com.google.android.gms.common.api.Status;

import app.status.ResolvableStatusException;
import app.status.StatusException;

public final class i_2 {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    public Exception getException(Status status) {
        return status.hasResolution() ? new ResolvableStatusException(status) : new StatusException(status);
    }
}
