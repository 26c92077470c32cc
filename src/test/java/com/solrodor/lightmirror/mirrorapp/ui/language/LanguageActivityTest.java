/*
 * Covers the language picker from both ways in. On first run it has no back arrow and Next leads
 * to Main. From settings the show_back extra adds a back arrow, and Next rebuilds Settings over
 * Main. The chosen code is checked in AppPrefs and in the base preferences, and through the
 * resources of screens created afterwards. A language change also changes the JVM default Locale,
 * so it is restored after each test.
 */
package com.solrodor.lightmirror.mirrorapp.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;
import com.solrodor.lightmirror.mirrorapp.ui.main.setting.SettingActivity;
import com.solrodor.lightmirror.mirrorapp.ui.splash.SplashActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.ActivityBinding;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * Captured when the test instance is built, before the test body runs, so restoreLocale can
     * put back the default that a language change replaces. Without it, later tests in the same
     * JVM would start in that language.
     */
    private final Locale startLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(startLocale);
    }

    private static LanguageActivity launch(Intent intent) {
        // setup() runs create, start and resume, so the binding and its click listeners exist
        // before a test clicks anything.
        return Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
    }

    private static Intent plain() {
        return new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class);
    }

    @Test
    public void pickingFrenchAndNextStoresFrEndsFirstRunAndStartsMain() {
        LanguageActivity activity = launch(plain());
        ActivityBinding binding = activity.getBinding();
        // A plain intent carries no show_back extra, so the first-run screen hides the back arrow.
        assertEquals(View.GONE, binding.btnBack.getVisibility());

        binding.rbLanguageFrench.performClick();
        binding.nextTopAct.performClick();

        // Next writes the code to AppPrefs and also clears both first-run flags checked below.
        // Those flags are what later sends the splash screen straight to Main.
        assertEquals("fr", AppPrefs.getLanguage());
        // The feedback mail's language line reads the base preferences.
        assertEquals("fr", storage.BasePrefs.preferences.getString("lang", ""));
        assertFalse(AppPrefs.preferences.getBoolean("is_first_setting_language", true));
        assertFalse(AppPrefs.preferences.getBoolean("is_first_setting_app", true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Main comes up with its buttons in French.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // "Figer" is the French label for the pause button. It shows that a Main built from the
        // started intent reads the stored language.
        assertEquals("Figer", ((databinding.MainBinding) main.getBinding()).ivPause.getText().toString());
    }

    @Test
    public void eachRadioPicksItsLanguageCode() {
        ActivityBinding binding = launch(plain()).getBinding();
        View[] radios = {binding.rbLanguageEn, binding.rbLanguageFrench, binding.rbLanguageGermany,
                binding.rbLanguageIndia, binding.rbLanguageJapan, binding.rbLanguageKorea,
                binding.rbLanguagePortugal, binding.rbLanguageSpanish};
        // Kept in the same order as radios, so index i pairs each radio with its expected code.
        String[] codes = {"en", "fr", "de", "hi", "ja", "ko", "pt", "es"};
        // The binding's root context is the activity itself, which gives access to its
        // selectedLanguage field after each click.
        LanguageActivity activity = (LanguageActivity) binding.getRoot().getContext();
        for (int i = 0; i < radios.length; i++) {
            radios[i].performClick();
            assertEquals(codes[i], activity.selectedLanguage);
        }
    }

    @Test
    public void relaunchGoesStraightToMainInTheStoredLanguage() {
        LanguageActivity first = launch(plain());
        first.getBinding().rbLanguageFrench.performClick();
        first.getBinding().nextTopAct.performClick();

        // Only built, not set up. Calling navigateToNextScreen directly makes the route depend on
        // nothing but the flags stored by the first run.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.navigateToNextScreen();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // A screen created now comes up in French with French pre-checked.
        LanguageActivity again = launch(plain());
        assertEquals("fr", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The stored "fr" picks both the locale of the new screen's resources and the radio that
        // starts checked.
        assertEquals(R.id.rb_language_french, again.getBinding().rgLanguage.getCheckedRadioButtonId());
    }

    @Test
    public void settingsLanguageRowOpensThePickerWithABackArrow() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.getBinding().btnLanguage.performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), opened.getComponent().getClassName());

        LanguageActivity picker = launch(opened);
        ActivityBinding binding = picker.getBinding();
        assertTrue(picker.showBack);
        assertEquals(View.VISIBLE, binding.btnBack.getVisibility());
        // The ad container is hidden when the picker is opened from settings.
        assertEquals(View.GONE, binding.adsContainer.getVisibility());

        binding.btnBack.performClick();
        // Idling runs any back handling the click queued, before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void nextFromSettingsRebuildsMainAndSettingsInTheNewLanguage() {
        Intent intent = plain().putExtra("show_back", true);
        LanguageActivity picker = launch(intent);
        picker.getBinding().rbLanguageJapan.performClick();
        picker.getBinding().nextTopAct.performClick();

        assertEquals("ja", AppPrefs.getLanguage());
        // Next from settings starts two screens. Settings comes out first and Main second, with
        // Main carrying CLEAR_TASK, so the old task is replaced by Main with Settings on top of
        // it.
        Intent top = shadowOf(picker).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), top.getComponent().getClassName());
        Intent below = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), below.getComponent().getClassName());
        assertTrue((below.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(picker.isFinishing());
    }
}
