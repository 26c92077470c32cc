/*
 * Runs the settings screen. It builds a view binding for the settings layout, shows stored
 * preferences as a premium panel and two on/off switch icons, and sends taps to preference
 * toggles, other screens and billing. onCreate expects getBinding() to work right after
 * super.onCreate, because it reads the bound views straight away. It also sets up a single
 * PurchaseManager with the pro and donation product ids. onClick later uses that manager to start
 * the pro purchase, and onProPurchased hides the premium panel once the purchase is recorded.
 */
package com.solrodor.lightmirror.mirrorapp.ui.main.setting;

import app.billing.PurchaseManager;

import views.ViewLookup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.fenvano.ads.openapp.AppOpenManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.language.LanguageActivity;

import app.rating.RatingDialog;

import base.BaseActivity;

import prefs.AppPrefs;

import databinding.SettingBinding;

import analytics.Analytics;

import androidx.viewbinding.ViewBinding;

import kotlin.collections.CollectionsKt;

import intents.IntentFactory;

import actions.ActionListener;

import billing.BillingListener;

/**
 * Most rows share the single onClick handler below. The feedback, share and donate rows are wired
 * separately through ViewLookup.setOnSingleClickListener, so onClick never sees them.
 */
public final class SettingActivity extends BaseActivity<SettingBinding> implements View.OnClickListener{
    /**
     * Set at most once, in onCreate, and only if both building and starting the manager throw
     * nothing. Otherwise it stays null, and onClick checks for that before launching a purchase.
     */
    public PurchaseManager billing;

    @Override
    public final ViewBinding inflateBinding() {
        // Inflating with a null parent and attachToRoot false returns the layout's own root view,
        // which is cast to RelativeLayout when the binding is built.
        View view = this.getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // idx always holds the id currently being looked up, so a null result leaves idx naming
        // the missing view. For example, if btn_feedback is absent, the about, back and donate
        // checks pass, idx ends as R.id.btn_feedback, and the exception names that resource.
        int idx = R.id.btn_about;
        LinearLayout linkAbout = (LinearLayout) ViewLookup.findChildViewById(view, idx);
        if (linkAbout != null) {
            idx = R.id.btn_back;
            ImageView btnBack = (ImageView) ViewLookup.findChildViewById(view, idx);
            if (btnBack != null) {
                idx = R.id.btnDonate;
                LinearLayout btnDonate = (LinearLayout) ViewLookup.findChildViewById(view, idx);
                if (btnDonate != null) {
                    idx = R.id.btn_feedback;
                    LinearLayout btnFeedback = (LinearLayout) ViewLookup.findChildViewById(view, idx);
                    if (btnFeedback != null) {
                        idx = R.id.btn_keep_on_screen;
                        LinearLayout keepOnScreen = (LinearLayout) ViewLookup.findChildViewById(view, idx);
                        if (keepOnScreen != null) {
                            idx = R.id.btn_language;
                            LinearLayout btnLanguage = (LinearLayout) ViewLookup.findChildViewById(view, idx);
                            if (btnLanguage != null) {
                                idx = R.id.btn_mange_sub;
                                LinearLayout btnMangeSub = (LinearLayout) ViewLookup.findChildViewById(view, idx);
                                if (btnMangeSub != null) {
                                    idx = R.id.btn_policy;
                                    LinearLayout btnPolicy = (LinearLayout) ViewLookup.findChildViewById(view, idx);
                                    if (btnPolicy != null) {
                                        idx = R.id.btn_premium;
                                        TextView btnPremium = (TextView) ViewLookup.findChildViewById(view, idx);
                                        if (btnPremium != null) {
                                            idx = R.id.btn_rate;
                                            LinearLayout btnRate = (LinearLayout) ViewLookup.findChildViewById(view, idx);
                                            if (btnRate != null) {
                                                idx = R.id.btn_save_frame;
                                                LinearLayout saveFrame = (LinearLayout) ViewLookup.findChildViewById(view, idx);
                                                if (saveFrame != null) {
                                                    idx = R.id.btn_share;
                                                    LinearLayout btnShare = (LinearLayout) ViewLookup.findChildViewById(view, idx);
                                                    if (btnShare != null) {
                                                        idx = R.id.img_keep_screen;
                                                        ImageView imgKeepScreen = (ImageView) ViewLookup.findChildViewById(view, idx);
                                                        if (imgKeepScreen != null) {
                                                            idx = R.id.img_save_fame;
                                                            ImageView imgSaveFrame = (ImageView) ViewLookup.findChildViewById(view, idx);
                                                            if (imgSaveFrame != null) {
                                                                idx = R.id.keep;
                                                                TextView keep = (TextView) ViewLookup.findChildViewById(view, idx);
                                                                if (keep != null) {
                                                                    idx = R.id.price;
                                                                    TextView price = (TextView) ViewLookup.findChildViewById(view, idx);
                                                                    if (price != null) {
                                                                        idx = R.id.savePhoto;
                                                                        TextView savePhoto = (TextView) ViewLookup.findChildViewById(view, idx);
                                                                        if (savePhoto != null) {
                                                                            idx = R.id.settingContainer;
                                                                            NestedScrollView settingContainer = (NestedScrollView) ViewLookup.findChildViewById(view, idx);
                                                                            if (settingContainer != null) {
                                                                                idx = R.id.view_premium;
                                                                                LinearLayout viewPremium = (LinearLayout) ViewLookup.findChildViewById(view, idx);
                                                                                if (viewPremium != null) {
                                                                                    // Reached only when every lookup above returned a
                                                                                    // view; any single null skips this return and falls
                                                                                    // through to the exception.
                                                                                    return new SettingBinding((RelativeLayout) view, linkAbout, btnBack, btnDonate, btnFeedback, keepOnScreen, btnLanguage, btnMangeSub, btnPolicy, btnPremium, btnRate, saveFrame, btnShare, imgKeepScreen, imgSaveFrame, price, viewPremium);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable package:type/entry name, so the
        // failure message points at the exact layout entry.
        String missingId = view.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The premium panel is shown only to non-premium users. onProPurchased applies the same
        // hiding later, without a restart.
        if (AppPrefs.isPremium()) {
            ((SettingBinding) getBinding()).viewPremium.setVisibility(View.GONE);
        } else {
            ((SettingBinding) getBinding()).viewPremium.setVisibility(View.VISIBLE);
        }
        // The switch icons mirror the stored flags at screen start; onClick redraws them with the
        // same two drawables after each toggle.
        var isSaveFrameSet = AppPrefs.isSaveFrame();
        if (isSaveFrameSet) {
            ((SettingBinding) getBinding()).imgSaveFrame.setImageResource(R.drawable.ic_setting_switch_on);
        } else {
            ((SettingBinding) getBinding()).imgSaveFrame.setImageResource(R.drawable.ic_setting_switch_off);
        }

        var isKeepOnSet = AppPrefs.isKeepOn();
        if (isKeepOnSet) {
            ((SettingBinding) getBinding()).imgKeepScreen.setImageResource(R.drawable.ic_setting_switch_on);
        } else {
            ((SettingBinding) getBinding()).imgKeepScreen.setImageResource(R.drawable.ic_setting_switch_off);
        }

        ((SettingBinding) getBinding()).btnBack.setOnClickListener(this);
        ((SettingBinding) getBinding()).btnPremium.setOnClickListener(this);
        ((SettingBinding) getBinding()).btnLanguage.setOnClickListener(this);
        ((SettingBinding) getBinding()).btnKeepOnScreen.setOnClickListener(this);
        ((SettingBinding) getBinding()).btnSaveFrame.setOnClickListener(this);
        ((SettingBinding) getBinding()).btnManageSub.setOnClickListener(this);
        ((SettingBinding) getBinding()).btnRate.setOnClickListener(this);
        // These three rows use a single-click wrapper with an ActionListener built from this
        // activity and an integer code (0, 1 and 3 here) instead of this, so onClick has no branch
        // for them.
        LinearLayout linearLayout = ((SettingBinding) getBinding()).btnFeedback;
        ViewLookup.setOnSingleClickListener(linearLayout, new ActionListener(this, 0));
        linearLayout = ((SettingBinding) getBinding()).btnShare;
        ViewLookup.setOnSingleClickListener(linearLayout, new ActionListener(this, 1));
        ((SettingBinding) getBinding()).btnPolicy.setOnClickListener(this);
        ((SettingBinding) getBinding()).btnAbout.setOnClickListener(this);
        linearLayout = ((SettingBinding) getBinding()).btnDonate;
        ViewLookup.setOnSingleClickListener(linearLayout, new ActionListener(this, 3));
        // Any exception while building or starting the manager is swallowed. billing then stays
        // null, and tapping the premium button only reaches the analytics check.
        try {
            // Keeps an existing manager instead of creating a second one.
            if (billing == null) {
                PurchaseManager manager = new PurchaseManager(this, getString(R.string.gg_service_key));

                // Product ids come from string resources: the pro key first, then four donation
                // ids. onClick only ever purchases the pro key.
                var productIds = CollectionsKt.listOf(new String[]{
                        getString(R.string.pro_key),
                        getString(R.string.donate1),
                        getString(R.string.donate2),
                        getString(R.string.donate3),
                        getString(R.string.donate4)
                });

                manager.productIds = productIds;
                manager.consumable = true;
                manager.subscriptionsEnabled = true;
                manager.debugLogging = true;

                // billing is assigned only after start() returns, so a throwing start leaves the
                // field null and the catch below absorbs it.
                manager.start();
                billing = manager;

                // The listener is attached after start(), built from this activity and the code 2.
                manager.listener = new BillingListener(this, 2);
            }
        } catch (Exception ignored) {

        }
    }



    @Override
    public void onClick(View v) {
        // A null view gives a null id, which matches no branch, so the call does nothing.
        Integer currentId = (v != null) ? v.getId() : null;
        Intent intent;
        // Each branch compares the tapped id with a bound view's id, and only the first match
        // runs. Every branch first checks Analytics.firebaseAnalytics for null before using it, so
        // a missing analytics instance never blocks the action.
        if (currentId != null && currentId == ((SettingBinding) getBinding()).btnBack.getId()) {
            FirebaseAnalytics analytics = Analytics.firebaseAnalytics;
            if (analytics != null) {
                analytics.a(null, "go_backSetting_click");
            }
            // Back is delegated to the normal back handling rather than finishing the activity
            // directly.
            onBackPressed();
        } else if (currentId != null && currentId == ((SettingBinding) getBinding()).btnPremium.getId()) {
            FirebaseAnalytics analytics = Analytics.firebaseAnalytics;
            if (analytics != null) {
                analytics.a(null, "go_premium_click");
            }
            // A purchase starts only when the manager exists and reports ready; otherwise the tap
            // has no further effect.
            if (billing != null && billing.isReady()) {
                PurchaseManager purchaseManager = billing;
                var proKey = getString(R.string.pro_key);
                purchaseManager.launchPurchase(this, proKey);
            }
        } else if (currentId != null && currentId == ((SettingBinding) getBinding()).btnLanguage.getId()) {
            FirebaseAnalytics analytics = Analytics.firebaseAnalytics;
            if (analytics != null) {
                analytics.a(null, "go_language_click");
            }
            intent = new Intent(this, LanguageActivity.class);
            // The language screen receives show_back set to true.
            intent.putExtra("show_back", true);
            startActivity(intent);
        } else if (currentId != null && currentId == ((SettingBinding) getBinding()).btnKeepOnScreen.getId()) {
            FirebaseAnalytics analytics = Analytics.firebaseAnalytics;
            if (analytics != null) {
                analytics.a(null, "go_keep_on_screen_click");
            }
            // Negates the current flag and stores it under is_keep_on. Example: stored false gives
            // true, which is written, and the icon then switches on.
            var isKeepOn = !(AppPrefs.isKeepOn());
            var preferences = AppPrefs.preferences;
            var editor = preferences.edit();
            editor.putBoolean("is_keep_on", isKeepOn);
            editor.apply();

            // The icon comes from a fresh read rather than the local isKeepOn.
            // SharedPreferences.apply() updates the in-memory values at once, so a getter on the
            // same key already sees the new value.
            if (!AppPrefs.isKeepOn()) {
                ((SettingBinding) getBinding()).imgKeepScreen.setImageResource(R.drawable.ic_setting_switch_off);
            } else {
                ((SettingBinding) getBinding()).imgKeepScreen.setImageResource(R.drawable.ic_setting_switch_on);
            }
        } else if (currentId != null && currentId == ((SettingBinding) getBinding()).btnSaveFrame.getId()) {
            FirebaseAnalytics analytics = Analytics.firebaseAnalytics;
            if (analytics != null) {
                analytics.a(null, "go_save_frame_click");
            }
            // Same toggle as keep-on, stored under is_save_frame and redrawn from a fresh read of
            // AppPrefs.isSaveFrame().
            var isSaveFrame = !(AppPrefs.isSaveFrame());
            var preferences = AppPrefs.preferences;
            var editor = preferences.edit();
            editor.putBoolean("is_save_frame", isSaveFrame);
            editor.apply();

            if (!AppPrefs.isSaveFrame()) {
                ((SettingBinding) getBinding()).imgSaveFrame.setImageResource(R.drawable.ic_setting_switch_off);
            } else {
                ((SettingBinding) getBinding()).imgSaveFrame.setImageResource(R.drawable.ic_setting_switch_on);
            }
        } else if (currentId != null && currentId == ((SettingBinding) getBinding()).btnRate.getId()) {
            FirebaseAnalytics analytics = Analytics.firebaseAnalytics;
            if (analytics != null) {
                analytics.a(null, "go_rate_click");
            }
            RatingDialog ratingUsDialog = new RatingDialog();
            // The dialog is shown through the support fragment manager under the tag
            // RatingUsDialog.
            ratingUsDialog.show(getSupportFragmentManager(), "RatingUsDialog");
        } else if (currentId != null && currentId == ((SettingBinding) getBinding()).btnManageSub.getId()) {
            FirebaseAnalytics analytics = Analytics.firebaseAnalytics;
            if (analytics != null) {
                analytics.a(null, "go_mange_subscription_click");
            }
            AppOpenManager.Q.getClass();
            AppOpenManager.a();
            // A generic VIEW intent lets the system choose which app opens the store's
            // subscriptions page. startActivity throws ActivityNotFoundException if no app can
            // handle it.
            intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
            startActivity(intent);
        } else if (currentId != null && currentId == ((SettingBinding) getBinding()).btnPolicy.getId()) {
            FirebaseAnalytics analytics = Analytics.firebaseAnalytics;
            if (analytics != null) {
                analytics.a(null, "go_policy_click");
            }
            var title = getString(R.string.text_privacy_policy);
            // The localized privacy-policy title is passed to IntentFactory.createIntent together
            // with this activity, and the returned intent is started as is.
            intent = IntentFactory.createIntent(this, title);
            startActivity(intent);
        } else if (currentId != null && currentId == ((SettingBinding) getBinding()).btnAbout.getId()) {
            FirebaseAnalytics analytics = Analytics.firebaseAnalytics;
            if (analytics != null) {
                analytics.a(null, "go_about_click");
            }
            // Shows fixed text for the long toast duration; nothing is read from the package info.
            Toast.makeText(this, "Mirror App - Version 1.1.2", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Records the purchase in AppPrefs, then hides the premium panel as onCreate does for premium
     * users. Because it changes a view, it must run on the main thread.
     */
    public final void onProPurchased() {
        AppPrefs.setProPurchased();
        ((SettingBinding) getBinding()).viewPremium.setVisibility(View.GONE);
    }
}
