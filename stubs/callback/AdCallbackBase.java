/* Stand-in for Google Mobile Ads' FullScreenContentCallback (not served). */
package callback;

import errors.AdError;

public abstract class AdCallbackBase {
    public AdCallbackBase() {
    }

    public AdCallbackBase(Object unused) {
    }

    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }
}
