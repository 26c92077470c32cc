/* Stand-in for Google Mobile Ads' AdListener binder (not served). */
package adclient;

import adcore.AdCallback;

public final class ListenerWrapper {
    public final AdCallback callback;

    public ListenerWrapper(AdCallback callback) {
        this.callback = callback;
    }
}
