/* Stand-in for Google Mobile Ads' AdListener (not served): banner and native load events. */
package adcore;

import admodel.LoadFailure;

public abstract class AdCallback {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadFailure error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLoaded() {
    }

    public void onAdDismissed() {
    }
}
