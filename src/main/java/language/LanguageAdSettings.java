/*
 * Builds the shared language-screen ad pool once, when the class is first used. The pool holds one
 * native unit whose listener runs in mode 0 with the alias "native_language". The pool flag is the
 * stored "is_first_setting_app" value, but only when language ads are enabled; otherwise it is
 * false.
 */
package language;

import android.content.SharedPreferences;

import app.ads.AdPool;

import app.nativeads.NativeAdUnit;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

public abstract class LanguageAdSettings {
    public static final AdPool languageAdConfig;

    static {
        NativeAdUnit[] adUnits = {new NativeAdUnit(new AdEventHandler(0, "native_language"))};
        boolean flag = false;
        // When language ads are disabled, preferences are never touched, so an unset preferences
        // object cannot throw here.
        if (AppPrefs.isLanguageAdEnabled()) {
            SharedPreferences sharedPreferences = AppPrefs.preferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            flag = sharedPreferences.getBoolean("is_first_setting_app", (Boolean) AppPrefs.appFirstFlag.value);
        }
        languageAdConfig = new AdPool(adUnits, flag);
    }
}
