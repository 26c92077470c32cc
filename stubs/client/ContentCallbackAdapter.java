/* Stand-in for Google Mobile Ads' full-screen content callback binder (not served). */
package client;

import callback.AdCallbackBase;

public final class ContentCallbackAdapter {
    public final AdCallbackBase callback;

    public ContentCallbackAdapter(AdCallbackBase callback) {
        this.callback = callback;
    }
}
