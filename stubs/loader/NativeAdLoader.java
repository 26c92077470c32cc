/* Stand-in for Google Mobile Ads' AdLoader (not served). */
package loader;

import android.content.Context;

import adclient.FallbackLoader;
import requests.AdRequestParams;

public final class NativeAdLoader {
    public final FallbackLoader service;

    public NativeAdLoader(Context context, FallbackLoader service) {
        this.service = service;
    }

    public void load(AdRequestParams request) {
        service.load();
    }
}
