package listeners;

import adcore.AdValue;

import com.google.android.gms.ads.nativead.NativeAd;

import errors.AdError;

/**
 * The ads library's one listener for every ad kind. Producers call the first name of each pair;
 * by default it hands on to the second, so a subclass may override either name:
 * onNextAction -> onAdClosed() -> onAdStarted (the flow may move on), onAdClosed(id) ->
 * onAdDismissed(id), onAdShowed -> onAdShown, onAdLoaded -> onAdLoadedListener,
 * onAdFailedToLoad -> onAdFailedToLoadListener -> onAdError, onPaidEvent -> onAdPaid.
 */
public abstract class AdListener {
    public void onNextAction() {
        onAdClosed();
    }

    public void onAdClosed() {
        onAdStarted();
    }

    public void onAdStarted() {
    }

    public void onAdClosed(String adUnitId) {
        onAdDismissed(adUnitId);
    }

    public void onAdDismissed(String adUnitId) {
    }

    public void onAdShowed(String adUnitId) {
        onAdShown(adUnitId);
    }

    public void onAdShown(String adUnitId) {
    }

    public void onAdLoaded(String adUnitId) {
        onAdLoadedListener(adUnitId);
    }

    public void onAdLoadedListener(String adUnitId) {
    }

    public void onAdFailedToLoad(String adUnitId, AdError error) {
        onAdFailedToLoadListener(adUnitId, error);
    }

    public void onAdFailedToLoadListener(String adUnitId, AdError error) {
        onAdError(adUnitId, error);
    }

    public void onAdError(String adUnitId, AdError error) {
    }

    public void onAdFailedToShow(String adUnitId, AdError error) {
    }

    public void onAdClicked(String adUnitId) {
    }

    public void onAdImpression(String adUnitId) {
    }

    public void onAdRequested(String adUnitId) {
    }

    public void onAdOpened(String adUnitId) {
    }

    public void onPaidEvent(AdValue adValue) {
        onAdPaid(adValue);
    }

    public void onAdPaid(AdValue adValue) {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void showLanguagePrompt() {
    }
}
