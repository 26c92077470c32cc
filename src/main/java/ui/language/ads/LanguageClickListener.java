package ui.language.ads;

import android.content.Intent;
import android.view.View;

import com.solrodor.lightmirror.mirrorapp.ui.language.LanguageActivity;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;
import com.solrodor.lightmirror.mirrorapp.ui.main.setting.SettingActivity;

import prefs.AppPrefs;
import storage.BasePrefs;

/**
 * Clicks of the language screen. Kinds 0-7 pick a language (the radio buttons' order); kind 8, the
 * next arrow, stores it, ends the first-run setup and moves on.
 */
public final class LanguageClickListener implements View.OnClickListener {
    /** Language codes by kind: en, fr, de, hi, ja, ko, pt, es. */
    static final String[] CODES = {"en", "fr", "de", "hi", "ja", "ko", "pt", "es"};

    public final LanguageActivity activity;
    public final int kind;

    public LanguageClickListener(LanguageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind < CODES.length) {
            activity.selectedLanguage = CODES[kind];
            return;
        }
        AppPrefs.setLanguage(activity.selectedLanguage);
        BasePrefs.preferences.edit().putString("lang", activity.selectedLanguage).apply();
        AppPrefs.preferences.edit()
                .putBoolean(AppPrefs.languageFlag.key, false)
                .putBoolean(AppPrefs.firstSettingApp.key, false)
                .apply();
        if (activity.showBack) {
            // Opened from Settings: rebuild Main and Settings so both come up in the new language.
            Intent main = new Intent(activity, MainActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivities(new Intent[]{main, new Intent(activity, SettingActivity.class)});
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }
}
