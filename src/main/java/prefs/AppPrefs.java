/*
 * Keeps each stored setting as a Pref (a key plus its default) and reads or writes it through one
 * SharedPreferences, which must be assigned to preferences before any accessor runs, because
 * prefs() throws until then. Reads go through bool, integer or getString, and each falls back to
 * the Pref's default. Writes go through put, which picks the editor method by the value's runtime
 * type. Many public methods are aliases of one flag; for example, every premium getter and setter
 * touches is_premium. The rating state is held in memory by setState and reaches disk only when
 * save is called.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The app's own settings and counters, in the "MirrorApp" preferences that MirrorApplication
 * binds at start. Every screen reads and writes them here (app.prefs.AppPrefs and rate.RatePrefs
 * are other names for this store).
 */
public class AppPrefs {
    public static SharedPreferences preferences;

    public static final Pref DARK_MODE = new Pref("is_dark_mode", false);
    public static final Pref ADS_APP_RESUME = new Pref("ads_app_resume", true);
    public static final Pref bannerAdsBottomInHome = new Pref("banner_ads_bottom_inhome", true);
    public static final Pref languageAd = new Pref("native_language", true);
    public static final Pref adsEnabled = new Pref("is_ads_enabled", true);
    public static final Pref premium = new Pref("is_premium", false);
    /**
     * With a null default, getLanguage returns null until a code is stored.
     */
    public static final Pref language = new Pref("language", null);
    public static final Pref countOpenApp = new Pref("count_open_app", 0);
    public static final Pref promptPending = new Pref("is_prompt_pending", false);
    public static final Pref countLightClick = new Pref("count_light_click", 0);
    public static final Pref keepOn = new Pref("is_keep_on", false);
    public static final Pref saveFrame = new Pref("is_save_frame", true);
    public static final Pref framePosition = new Pref("position_frame", 0);
    public static final Pref rated = new Pref("is_rated", false);
    public static final Pref rateState = new Pref("rate_state", 0);
    public static final Pref firstSettingApp = new Pref("is_first_setting_app", true);
    /**
     * This is the same Pref object as firstSettingApp, so both names read and write one key.
     */
    public static final Pref appFirstFlag = firstSettingApp;
    public static final Pref languageFlag = new Pref("is_first_setting_language", true);
    public static final Defaults defaults = new Defaults();

    /** Rating prompt state set by setState and written by save. */
    private static int state = (Integer) rateState.defaultValue;

    /** Default holders read by field name. */
    public static final class Defaults {
        /**
         * languageFlag is declared above defaults, so it is already set when this initializer
         * runs, giving true.
         */
        public final Object isFirstLanguage = languageFlag.defaultValue;
    }

    protected AppPrefs() {
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new kotlin.UninitializedPropertyAccessException("lateinit property preferences has not been initialized");
        }
        return preferences;
    }

    private static boolean bool(Pref pref) {
        // The default is cast to Boolean and unboxed, so only Prefs with a boolean default can be
        // read here.
        return prefs().getBoolean(pref.key, (Boolean) pref.defaultValue);
    }

    private static int integer(Pref pref) {
        // Going through Number lets any numeric default serve; count_open_app with no stored value
        // reads as 0.
        return prefs().getInt(pref.key, ((Number) pref.defaultValue).intValue());
    }

    private static void put(Pref pref, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Boolean and Integer use typed setters; anything else is cast to String, so a null value
        // such as a cleared language removes the key, and any other type throws
        // ClassCastException.
        if (value instanceof Boolean) {
            editor.putBoolean(pref.key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(pref.key, (Integer) value);
        } else {
            editor.putString(pref.key, (String) value);
        }
        // apply returns at once and writes to disk in the background, unlike save below, which
        // uses commit.
        editor.apply();
    }

    public static String getLanguage() {
        return prefs().getString(language.key, (String) language.defaultValue);
    }

    public static void setLanguage(String code) {
        put(language, code);
    }

    // ── Premium: one flag, several writers ──
    public static boolean isPremium() {
        return bool(premium);
    }

    public static boolean isPro() {
        return isPremium();
    }

    public static boolean isAdsRemoved() {
        return isPremium();
    }

    public static void markPremium() {
        put(premium, true);
    }

    public static void setPurchased() {
        markPremium();
    }

    public static void setProPurchased() {
        markPremium();
    }

    /** A restored purchase turns app-open ads off: it is the premium flag. */
    public static void clearAppOpenFlag() {
        markPremium();
    }

    // ── Ads flags (remote config writes them) ──
    public static boolean isAdsEnabled() {
        return bool(adsEnabled);
    }

    public static boolean areAdsEnabled() {
        return isAdsEnabled();
    }

    public static boolean isLanguageAdEnabled() {
        return bool(languageAd);
    }

    // ── Opens and startup prompts ──
    public static int getOpenCount() {
        return integer(countOpenApp);
    }

    public static void setOpenAppCount(int count) {
        put(countOpenApp, count);
    }

    /** The startup prompt stage is the open count: 2 sale, 3 rate, 5 offer. */
    public static int promptStage() {
        return getOpenCount();
    }

    public static boolean isPromptPending() {
        return bool(promptPending);
    }

    public static void setPromptPending(boolean pending) {
        put(promptPending, pending);
    }

    /**
     * Only the pending flag is written here; the open count is changed through setOpenAppCount.
     */
    public static void markOpened(boolean pending) {
        setPromptPending(pending);
    }

    public static int lightClickCount() {
        return integer(countLightClick);
    }

    // ── Settings toggles ──
    public static boolean isKeepOn() {
        return bool(keepOn);
    }

    public static boolean keepScreenOn() {
        return isKeepOn();
    }

    public static boolean isSaveFrame() {
        return bool(saveFrame);
    }

    public static boolean canSaveClean() {
        return isSaveFrame();
    }

    // ── Rating ──
    public static void markRated() {
        put(rated, true);
    }

    public static void setState(int newState) {
        // Only the in-memory field changes; rate_state on disk keeps its old value until save
        // runs.
        state = newState;
    }

    public static void save() {
        // commit writes synchronously and its result is dropped; the value stored is whatever
        // setState last set, or 0 if it was never called.
        prefs().edit().putInt(rateState.key, state).commit();
    }
}
