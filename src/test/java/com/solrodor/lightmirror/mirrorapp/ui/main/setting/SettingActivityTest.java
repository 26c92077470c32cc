/*
 * Covers the settings screen, which is launched fresh before each test. It checks two switches
 * that flip their icon and the AppPrefs values other screens read, the rows that start the policy
 * web view, feedback and share intents, the about toast and the premium block. The toggle test
 * works from whatever start values the preferences hold instead of assuming them.
 */
package com.solrodor.lightmirror.mirrorapp.ui.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.fenvano.baseapp.ui.rate_us.feedback.FeedbackActivity;
import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.web_view.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import databinding.SettingBinding;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity activity;
    private SettingBinding binding;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        binding = activity.getBinding();
    }

    /**
     * Compares the resource the drawable was created from, which tells the on and off icons apart
     * without comparing pixels.
     */
    private static void assertSwitch(boolean on, ImageView view) {
        assertEquals(on ? R.drawable.ic_setting_switch_on : R.drawable.ic_setting_switch_off,
                shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void togglesFlipTheirIconAndThePrefsMainReads() {
        boolean keepOn = AppPrefs.keepScreenOn();
        boolean saveFrame = AppPrefs.canSaveClean();
        assertSwitch(keepOn, binding.imgKeepScreen);
        assertSwitch(saveFrame, binding.imgSaveFrame);

        binding.btnKeepOnScreen.performClick();
        assertEquals(!keepOn, AppPrefs.keepScreenOn());
        assertSwitch(!keepOn, binding.imgKeepScreen);
        // Flipping one switch must leave the other switch's preference unchanged.
        assertEquals(saveFrame, AppPrefs.canSaveClean());

        binding.btnSaveFrame.performClick();
        assertEquals(!saveFrame, AppPrefs.canSaveClean());
        assertSwitch(!saveFrame, binding.imgSaveFrame);

        // A second tap returns to the start value, which shows the row toggles rather than only
        // turning the setting on.
        binding.btnKeepOnScreen.performClick();
        assertEquals(keepOn, AppPrefs.keepScreenOn());
        assertSwitch(keepOn, binding.imgKeepScreen);
    }

    @Test
    public void policyOpensTheWebViewOnThePolicyAddress() {
        binding.btnPolicy.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The address comes from the string resource and is passed in the "url" extra, and it must
        // use https.
        assertEquals(activity.getString(R.string.text_privacy_policy), intent.getStringExtra("url"));
        assertTrue(intent.getStringExtra("url").startsWith("https://"));
    }

    @Test
    public void aboutShowsTheVersionToast() {
        binding.btnAbout.performClick();
        assertEquals("Mirror App - Version 1.1.2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackAndShareStartTheirIntents() {
        binding.btnFeedback.performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());

        binding.btnShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser that wraps a plain-text SEND intent. Its text must contain
        // the store listing for this package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }

    @Test
    public void premiumBlockStaysShownUnpaidAndGoesAwayOncePurchased() {
        assertEquals(View.VISIBLE, binding.viewPremium.getVisibility());
        binding.btnPremium.performClick();
        // Tapping the premium row alone does not hide the block, because only the purchase
        // callback below does.
        assertEquals(View.VISIBLE, binding.viewPremium.getVisibility());

        activity.onProPurchased();
        assertEquals(View.GONE, binding.viewPremium.getVisibility());
        assertTrue(AppPrefs.isPremium());
        // A newly created settings screen also hides the block, so the purchase is kept in
        // AppPrefs and not only in this instance.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, reopened.getBinding().viewPremium.getVisibility());
    }
}
