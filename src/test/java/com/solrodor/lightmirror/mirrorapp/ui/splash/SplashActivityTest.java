/*
 * Checks the splash screen's routing. A first launch starts the language screen; once the
 * first-language flag is cleared, the next launch starts the main screen. Each launch raises the
 * open count by one and sets the prompt-pending flag.
 */
package com.solrodor.lightmirror.mirrorapp.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solrodor.lightmirror.mirrorapp.ui.language.LanguageActivity;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Builds and resumes a splash, then runs everything queued on the main looper so its posted
     * navigation happens. It requires that the splash finished itself, then returns the intent it
     * started.
     */
    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchGoesToLanguageLaterLaunchesToMain() {
        Intent first = launch();
        assertEquals(LanguageActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(1, AppPrefs.getOpenCount());
        assertTrue(AppPrefs.isPromptPending());

        // The language screen clears the flag when a language is chosen.
        AppPrefs.preferences.edit().putBoolean("is_first_setting_language", false).commit();
        // Cleared so that the second launch's assertion proves the splash sets the flag again,
        // rather than the flag lingering from the first launch.
        AppPrefs.setPromptPending(false);
        Intent second = launch();
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(2, AppPrefs.getOpenCount());
        assertTrue(AppPrefs.isPromptPending());
    }
}
