package app.preferences;

import android.content.SharedPreferences;

import prefs.Pref;

/**
 * Consent state in the "FenvanoApp" preferences bound by MirrorApplication: when consent was
 * last denied and how many times.
 */
public final class ConsentPreferences {
    public static SharedPreferences preferences;

    public static final Pref defaultLastDenied = new Pref("last_denied_consent", 0L);
    public static final Pref denyCount = new Pref("deny_count_consent", 0);

    private ConsentPreferences() {
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new kotlin.UninitializedPropertyAccessException("lateinit property preferences has not been initialized");
        }
        return preferences;
    }

    public static int getDenyCount() {
        return prefs().getInt(denyCount.key, ((Number) denyCount.defaultValue).intValue());
    }

    /** Stores the denial time and counts the denial. */
    public static void setLastDenied(long timeMillis) {
        prefs().edit()
                .putLong(defaultLastDenied.key, timeMillis)
                .putInt(denyCount.key, getDenyCount() + 1)
                .apply();
    }
}
