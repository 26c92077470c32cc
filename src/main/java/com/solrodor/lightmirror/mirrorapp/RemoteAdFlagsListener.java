package com.solrodor.lightmirror.mirrorapp;

import android.content.SharedPreferences;

import ab.b_2;
import l8.OnCompleteListener;
import l8.ResultTask;
import prefs.AppPrefs;

/**
 * Completion listener of the start-up fetch (kind 3): copies the remote ad flags into AppPrefs, the
 * only place Main, the language screen and the app-open manager read them from. A flag remote
 * config has no value for is left as it was, so the readers keep their defaults.
 */
public final class RemoteAdFlagsListener implements OnCompleteListener {
    public static final String[] AD_FLAGS = {"banner_ads_bottom_inhome", "ads_app_resume", "native_language"};
    public final int kind;
    public final Object owner;

    public RemoteAdFlagsListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onComplete(ResultTask task) {
        if (kind != 3 || !task.isSuccessful()) {
            return;
        }
        b_2 remoteConfig = b_2.c();
        SharedPreferences preferences = AppPrefs.preferences;
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : AD_FLAGS) {
            if (remoteConfig.has(key)) {
                editor.putBoolean(key, remoteConfig.getBoolean(key));
            }
        }
        editor.apply();
    }
}
