package storage;

import android.content.SharedPreferences;

import prefs.Pref;

/**
 * The base library's preferences ("fenvano_base"): install time, application id, language and
 * the feedback options. util.AppPrefs is another name for this store.
 */
public class BasePrefs {
    public static SharedPreferences preferences;

    /** A negative install time means none stored yet. */
    public static final Pref INSTALL_AT = new Pref("install_at", -1L);
    public static final Pref installAt = INSTALL_AT;
    public static final Pref collectLogcat = new Pref("collect_logcat", false);
    public static final Pref feedbackSent = new Pref("is_feedback_sent", false);

    protected BasePrefs() {
    }

    /** Records that a feedback mail has been handed to a mail app. */
    public static void commit() {
        if (preferences == null) {
            throw new kotlin.UninitializedPropertyAccessException("lateinit property preferences has not been initialized");
        }
        preferences.edit().putBoolean(feedbackSent.key, true).commit();
    }
}
