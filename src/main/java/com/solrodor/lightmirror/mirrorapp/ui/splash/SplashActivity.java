/*
 * Shows the splash screen and decides where the app goes next. On start it hides the action bar,
 * starts an ad load, and adds one to the stored app-open count. It then asks ConsentManager for
 * consent with a 15-second timeout. The completion callback is the only place that calls
 * navigateToNextScreen, which opens the language screen or the main screen based on a stored
 * first-run flag. inflateBinding checks the layout before any of this, and fails early if a
 * required child view is missing.
 */
package com.solrodor.lightmirror.mirrorapp.ui.splash;

import ads.AdManager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.language.LanguageActivity;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import app.consent.ConsentManager;

import databinding.ActivitySplashBinding;

import prefs.AppPrefs;

import views.ViewLookup;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    public static final int INITIAL_STATE = 0;

    @Override
    public final ViewBinding inflateBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        int id;
        // Every listed child view has to exist in the inflated layout
        missingId: {
            id = R.id.loading_ads;
            if ((LinearLayout) ViewLookup.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.loading_ads_progress;
            if ((CircularProgressIndicator) ViewLookup.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.loading_ads_text;
            if ((TextView) ViewLookup.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.loading_container;
            if ((RelativeLayout) ViewLookup.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.logo;
            if ((ImageView) ViewLookup.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.progressBarHorizontal;
            if ((ProgressBar) ViewLookup.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.splash_content;
            if ((RelativeLayout) ViewLookup.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textView;
            if ((TextView) ViewLookup.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.version_text_view;
            if ((TextView) ViewLookup.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            return new ActivitySplashBinding((RelativeLayout) rootView);
        }
        // Turns the failing id into its full resource name so the exception says which view the
        // layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The ad load is started before the consent request, not after it.
        AdManager.get().loadAd(this, null);

        // Read, add one, write back: a stored count of 3 becomes 4 on this launch. apply() writes
        // to disk in the background, so initViews does not wait for the write.
        int temp = AppPrefs.getOpenCount();
        temp++;
        SharedPreferences preferences = AppPrefs.preferences;
        SharedPreferences.Editor editor = preferences.edit();
        // The new value is written straight to the shared preferences under "count_open_app", not
        // through AppPrefs.
        editor.putInt("count_open_app", temp);
        editor.apply();
        AppPrefs.markOpened(true);

        ConsentManager consentManager = ConsentManager.Companion.getInstance(this);
        // The timeout is set on the shared instance before the request is made, so this request
        // uses 15000 ms, which is 15 seconds.
        consentManager.timeoutMillis = 15000;
        consentManager.requestConsentWithTimeoutCombined(
                SplashActivity.this,
                () -> {
                    AppPrefs.areAdsEnabled();
                    navigateToNextScreen();
                }
        );
    }

    /**
     * Reads "is_first_setting_language", falling back to AppPrefs.defaults.isFirstLanguage when
     * the key is absent. True opens LanguageActivity and false opens MainActivity. Both branches
     * finish the splash so Back does not return to it.
     */
    public final void navigateToNextScreen() {
        boolean st = AppPrefs.preferences.getBoolean("is_first_setting_language", (Boolean) AppPrefs.defaults.isFirstLanguage);
        if (st) {
            startActivity(new Intent(SplashActivity.this, LanguageActivity.class));
            finish();

        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }
}
