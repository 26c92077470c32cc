/* Stand-in for Google Mobile Ads' AdLoader.Builder creation task (not served). */
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.tl;

public final class LoaderBuilderTask {
    public final String adUnitId;

    public LoaderBuilderTask(Object factory, Context context, String adUnitId, tl adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object execute(Context context, Boolean remote) {
        return new LoaderBuilder(adUnitId);
    }
}
