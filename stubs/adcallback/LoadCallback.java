/* Stand-in for Google Mobile Ads' full-screen load callbacks (InterstitialAdLoadCallback, AppOpenAdLoadCallback; not served). */
package adcallback;

import admodel.LoadFailure;

public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadFailure loadFailure);
}
