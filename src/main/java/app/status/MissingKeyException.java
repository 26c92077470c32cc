/*
 * An unsupported-operation error carrying a Feature; its message is built on each call as Missing
 * followed by that feature's text.
 */
package app.status;

import com.google.android.gms.common.Feature;

public final class MissingKeyException extends UnsupportedOperationException {
    public final Feature key;

    public MissingKeyException(Feature key) {
        super();
        this.key = key;
    }

    @Override
    public final String getMessage() {
        return ("Missing " + this.key);
    }
}
