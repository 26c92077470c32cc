package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rate.RatePrefs;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Test
    public void openCountAndFramePositionAreOneValueUnderEveryName() {
        // Splash writes the count through AppPrefs; Main's rating rule reads it through RatePrefs.
        AppPrefs.preferences.edit().putInt("count_open_app", AppPrefs.getOpenCount() + 4).apply();
        assertSame(AppPrefs.preferences, RatePrefs.INSTANCE.getPreferences());
        assertEquals(4, RatePrefs.INSTANCE.getPreferences().getInt("count_open_app",
                ((Number) RatePrefs.countOpenApp.second).intValue()));
        RatePrefs.setOpenAppCount(-10);
        assertEquals(-10, AppPrefs.getOpenCount());
        assertEquals(-10, AppPrefs.promptStage());
        // The frame sheet's click stores the position through app.prefs.AppPrefs; the sheet reads
        // it back through prefs.AppPrefs.
        app.prefs.AppPrefs.preferences.edit().putInt("position_frame", 3).apply();
        assertEquals(3, AppPrefs.preferences.getInt("position_frame", ((Number) AppPrefs.framePosition.defaultValue).intValue()));
    }

    @Test
    public void aliasesReadTheKeyTheirWritersWrite() {
        // Settings' toggles, read by Main.
        AppPrefs.preferences.edit().putBoolean("is_keep_on", true).putBoolean("is_save_frame", false).apply();
        assertTrue(AppPrefs.keepScreenOn());
        assertFalse(AppPrefs.canSaveClean());
        // Main's light taps.
        AppPrefs.preferences.edit().putInt("count_light_click", 2).apply();
        assertEquals(2, AppPrefs.lightClickCount());
        // Splash's pending flag, consumed by Main's prompts.
        AppPrefs.markOpened(true);
        assertTrue(AppPrefs.isPromptPending());
        AppPrefs.setPromptPending(false);
        assertFalse(AppPrefs.isPromptPending());
        // Every purchase path writes the one premium flag every reader sees.
        Runnable[] writers = {AppPrefs::markPremium, AppPrefs::setPurchased, AppPrefs::setProPurchased, AppPrefs::clearAppOpenFlag};
        for (Runnable writer : writers) {
            AppPrefs.preferences.edit().clear().commit();
            assertFalse(AppPrefs.isPro());
            writer.run();
            assertTrue(AppPrefs.isPro() && AppPrefs.isPremium() && AppPrefs.isAdsRemoved());
        }
    }
}
