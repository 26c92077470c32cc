package callbacks;

import listeners.AdListener;

/**
 * What the splash hears from the splash interstitial: every ad event, plus onTimeout when the ad
 * took too long and onFinish when the splash may go on.
 */
public abstract class SplashAdCallback extends AdListener {
    public void onTimeout() {
    }

    public void onFinish(String adUnitId) {
    }
}
