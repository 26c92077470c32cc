package app.status;

import o7.d_2;

public final class MissingKeyException extends UnsupportedOperationException {
    public final d_2 key;

    public MissingKeyException(d_2 key) {
        super();
        this.key = key;
    }

    @Override
    public final String getMessage() {
        // The message is built on each call, so a null key gives "Missing null".
        return ("Missing " + this.key);
    }
}
