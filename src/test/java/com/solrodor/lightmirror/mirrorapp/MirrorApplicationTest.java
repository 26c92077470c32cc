/*
 * Checks what application start-up does to shared preferences, night mode and analytics by running
 * the Application's onCreate again under Robolectric. restart() clears the static BasePrefs
 * binding before each onCreate, so every call acts like a fresh process over the same stored
 * preference files. The first test writes files by name and reads them through the static
 * accessors, which proves each accessor is bound to the right file. The second test starts twice
 * to see which values survive and which stored choices are applied.
 */
package com.solrodor.lightmirror.mirrorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.preferences.ConsentPreferences;

import prefs.AppPrefs;
import storage.BasePrefs;

@RunWith(RobolectricTestRunner.class)
public class MirrorApplicationTest {

    /**
     * Reuses the single Robolectric application object, so files written earlier stay on disk and
     * only the static bindings are reset.
     */
    private MirrorApplication restart() {
        MirrorApplication application = (MirrorApplication) RuntimeEnvironment.getApplication();
        // A new process: nothing bound yet.
        BasePrefs.preferences = null;
        application.onCreate();
        return application;
    }

    @Test
    public void startBindsPreferencesWritesBaseValuesAndTagsEnvironment() {
        MirrorApplication application = restart();
        // commit() rather than apply() makes the write visible before the accessor reads it.
        // Reading 7 back through AppPrefs shows it is bound to the "MirrorApp" file.
        application.getSharedPreferences("MirrorApp", Context.MODE_PRIVATE).edit().putInt("count_open_app", 7).commit();
        assertEquals(7, AppPrefs.getOpenCount());
        application.getSharedPreferences("FenvanoApp", Context.MODE_PRIVATE).edit().putInt("deny_count_consent", 2).commit();
        assertEquals(2, ConsentPreferences.getDenyCount());

        // The default of -1 fails this check if start-up wrote no install time, because the stored
        // value must be a positive timestamp.
        assertTrue(application.getSharedPreferences("fenvano_base", Context.MODE_PRIVATE).getLong("install_at", -1L) > 0L);
        assertEquals("com.solrodor.lightmirror.mirrorapp", BasePrefs.preferences.getString("application_id", null));
        // Light by default, and the key is written back.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertTrue(AppPrefs.preferences.contains("is_dark_mode"));
        assertNotNull(analytics.Analytics.firebaseAnalytics);
        // The environment tag is read from the user properties recorded on the analytics object
        // that start-up created.
        assertEquals("Production", analytics.Analytics.firebaseAnalytics.a.userProperties.get("environment"));
    }

    @Test
    public void laterStartKeepsInstallTimeAndAppliesStoredDarkModeAndLanguage() {
        restart();
        // Read after the first start, so the second start can be shown to keep this value instead
        // of writing a new one.
        long installedAt = BasePrefs.preferences.getLong("install_at", -1L);
        AppPrefs.preferences.edit().putBoolean("is_dark_mode", true).commit();
        AppPrefs.setLanguage("fr");

        restart();

        // A second start with install_at already present must leave it unchanged, while the stored
        // dark flag and "fr" are applied again.
        assertEquals(installedAt, BasePrefs.preferences.getLong("install_at", -1L));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("fr", BasePrefs.preferences.getString("lang", null));
    }
}
