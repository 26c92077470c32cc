/*
 * Ad callback listener whose behaviour is chosen by the mode passed at construction. Mode 0 serves
 * the native language-screen ad, where owner is a String alias. On show it saves a preference flag
 * and suppresses the next resume ad. On error it formats a message from the alias and the error.
 * Mode 1 serves the splash screen, where owner is the SplashActivity. It moves to the next screen
 * once an ad loads, and it can show the language ad held by LanguageAdSettings. Any other mode
 * only null-checks the ad unit id. AppPrefs.preferences must be set before the preference-reading
 * branches run.
 */
package language;

import android.content.SharedPreferences;

import com.fenvano.ads.openapp.AppOpenManager;
import com.solrodor.lightmirror.mirrorapp.ui.splash.SplashActivity;

import listeners.AdListener;

import adload.AdLoader;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

import errors.AdError;

public final class AdEventHandler extends AdListener {
    /**
     * Only 0 and 1 have effects; each callback handles at most one of them.
     */
    public final int mode;
    /**
     * Its runtime type must match the mode: a String for mode 0, because onAdError casts it, and a
     * SplashActivity for mode 1. A mismatch throws ClassCastException.
     */
    public final Object owner;

    public AdEventHandler(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(String adUnitId) {
        switch (mode) {
            case 1:
                // The null check comes first, so a null id throws before any navigation happens.
                Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                ((SplashActivity) owner).navigateToNextScreen();
                break;
            default:
                Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                break;
        }
    }

    @Override
    public void onAdShown(String adUnitId) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                SharedPreferences sharedPreferences = AppPrefs.preferences;
                // An unset preferences object throws the Kotlin uninitialized-property exception,
                // so the throw null below is never reached.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.checkNotNull(editor);
                // The flag is written with apply(), which commits in the background rather than
                // blocking the callback.
                editor.putBoolean("already_click_on_language_ads", true);
                editor.apply();

                AppOpenManager.Companion.getClass();
                AppOpenManager.disableResumeAdOnce();
                break;
            default:
                Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                break;
        }
    }

    @Override
    public void onAdOpened(String adUnitId) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                break;
            default:
                Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                break;
        }
    }

    @Override
    public void onAdError(String adUnitId, AdError adError) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                // With the alias "native_language" and an error whose code is 3, the result starts
                // "alias: native_language ,domain: ", then gives the domain, "code: 3" and the
                // message. adError.domain and adError.message must be Strings.
                String message = String.format("alias: %s ,domain: %s, code: %d, message: %s",
                        Arrays.copyOf(new Object[]{(String) owner, (String) adError.domain, adError.code, (String) adError.message}, 4));
                Intrinsics.checkNotNullExpressionValue(message, "format(...)");
                break;
            default:
                Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                break;
        }
    }

    @Override
    public void showLanguagePrompt() {
        switch (mode) {
            case 1:
                SharedPreferences sharedPreferences = AppPrefs.preferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                // Both conditions must hold. When "is_first_setting_language" has never been
                // stored, the default comes from AppPrefs.languageFlag.value.
                if (sharedPreferences.getBoolean("is_first_setting_language", (Boolean) AppPrefs.languageFlag.value) && AppPrefs.isLanguageAdEnabled()) {
                    // The first access runs LanguageAdSettings' static initializer. That
                    // initializer also reads AppPrefs.preferences when language ads are enabled.
                    AdLoader adLoader = LanguageAdSettings.languageAdConfig;
                    // The enabled state is read again at show time, so a change made after class
                    // initialization is picked up.
                    adLoader.enabled = AppPrefs.isLanguageAdEnabled();
                    adLoader.showAd((SplashActivity) owner, 30000L, 2, null);
                }
                break;
            default:
                break;
        }
    }
}
