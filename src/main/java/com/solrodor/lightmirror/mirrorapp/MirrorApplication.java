/*
 * Runs once per process before any activity to wire shared state. It binds static
 * SharedPreferences holders for the app, base and consent stores, records the first install time,
 * mirrors the application id and language into the base store, and applies the saved dark mode. It
 * then initialises Firebase and checks for a required component, starts a Remote Config fetch,
 * builds the billing manager, and sets up the app-open ad manager from premium status and a resume
 * flag. Order matters: later reads go through AppPrefs.preferences and BasePrefs.preferences,
 * assigned near the top, and Firebase lookups come after initializeApp.
 */
package com.solrodor.lightmirror.mirrorapp;

import app.util.m_2;

import ab.b_2;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import app.billing.PurchaseManager;

import com.fenvano.ads.openapp.AppOpenManager;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solrodor.lightmirror.mirrorapp.ui.language.LanguageActivity;
import com.solrodor.lightmirror.mirrorapp.ui.splash.SplashActivity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

import storage.BasePrefs;

import x9.c_2;

public final class MirrorApplication extends Application {

    public static final int UNSET = 0;

    /**
     * Built at most once in onCreate; it stays null if its setup throws.
     */
    public PurchaseManager purchaseManager;

    @Override
    public final void onCreate() {
        super.onCreate();

        // ── App preferences ───────────────────────────────────────────────────
        SharedPreferences previousPreferences = AppPrefs.preferences;
        // Every later AppPrefs read in this method depends on this assignment.
        SharedPreferences physical = getSharedPreferences("MirrorApp", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(physical, "getSharedPreferences(...)");
        AppPrefs.preferences = physical;

        // ── Base preferences: install time, application id and language ──────
        if (BasePrefs.preferences == null) {
            // The base store is bound only the first time; once it is bound, this whole block is
            // skipped.
            SharedPreferences basePreferences = getSharedPreferences("fenvano_base", MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(basePreferences, "context.getSharedPreferences(NAME, MODE)");
            BasePrefs.preferences = basePreferences;
            // install_at is written only while the stored value, or the INSTALL_AT default when
            // none is stored, is negative, so the first recorded time survives later launches.
            if (basePreferences.getLong("install_at", ((Number) BasePrefs.INSTALL_AT.R).longValue()) < 0L) {
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences installPreferences = BasePrefs.preferences;
                // These Kotlin guards throw when the holder is unbound; the throw null after each
                // guard never runs.
                if (installPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                SharedPreferences.Editor installEditor = installPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(installEditor, "editor");
                installEditor.putLong("install_at", currentTimeMillis);
                installEditor.apply();
            }
        }
        SharedPreferences appIdPreferences = BasePrefs.preferences;
        if (appIdPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        SharedPreferences.Editor appIdEditor = appIdPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(appIdEditor, "editor");
        // Rewritten on every launch with the fixed package string.
        appIdEditor.putString("application_id", "com.solrodor.lightmirror.mirrorapp");
        appIdEditor.apply();

        // Copies the current app language into the base store on each launch, so its lang key
        // follows the app setting.
        String language = AppPrefs.getLanguage();
        SharedPreferences languagePreferences = BasePrefs.preferences;
        if (languagePreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        SharedPreferences.Editor languageEditor = languagePreferences.edit();
        Intrinsics.checkNotNullExpressionValue(languageEditor, "editor");
        languageEditor.putString("lang", language);
        languageEditor.apply();

        SharedPreferences previousConsentPreferences = app.preferences.ConsentPreferences.preferences;
        // Binds the consent holder to the FenvanoApp store, separate from both stores above.
        SharedPreferences consentPreferences = getSharedPreferences("FenvanoApp", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(consentPreferences, "context.getSharedPreferences(NAME, MODE)");
        app.preferences.ConsentPreferences.preferences = consentPreferences;

        // ── Night mode ────────────────────────────────────────────────────────
        SharedPreferences darkModePreferences = AppPrefs.preferences;
        if (darkModePreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // The value read is written straight back, so the default is persisted the first time. For
        // example, with no stored key and a DARK_MODE default of false, false is saved.
        boolean isDarkMode = darkModePreferences.getBoolean("is_dark_mode", (Boolean) AppPrefs.DARK_MODE.R);
        SharedPreferences physical2 = AppPrefs.preferences;
        if (physical2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        SharedPreferences.Editor edit = physical2.edit();
        Intrinsics.checkNotNull(edit);
        edit.putBoolean("is_dark_mode", isDarkMode);
        edit.apply();
        int nightMode;
        // Dark maps to 2 and light to 1, the AppCompatDelegate constants MODE_NIGHT_YES and
        // MODE_NIGHT_NO.
        if (isDarkMode) {
            nightMode = 2;
        } else {
            nightMode = 1;
        }
        if (nightMode != -1 && nightMode != 0 && nightMode != 1 && nightMode != 2 && nightMode != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else if (AppCompatDelegate.getDefaultNightMode() != nightMode) {
            // Sets the mode and applies it to every live delegate
            AppCompatDelegate.setDefaultNightMode(nightMode);
        }

        // ── Firebase: initialise ───────────────────────────────────────────────
        FirebaseApp.initializeApp(this);
        // Runs after FirebaseApp.initializeApp(this) so the instances below can be looked up.
        analytics.Analytics.firebaseAnalytics = t9.a_2.a();
        // Startup fails with NullPointerException when no component is registered for c_2.
        if (FirebaseApp.getInstance().get(c_2.class) == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        FirebaseAnalytics firebaseAnalytics = analytics.Analytics.firebaseAnalytics;
        // If the analytics instance is null, the environment/Production pair is not sent to the
        // measurement client.
        if (firebaseAnalytics != null) {
            f1_2 measurement = firebaseAnalytics.a;
            measurement.getClass();
            measurement.f(new n1_2(measurement, null, "environment", "Production", false));
        }

        // ── Firebase Remote Config ─────────────────────────────────────────────
        try {
            // Any exception in this block is printed and startup continues, so billing and ads
            // still get set up.
            b_2 remoteConfig = b_2.c();
            Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
            t1.a_2 bySource = t1.a_2.Z;
            ab.g_2 build = new ab.g_2();
            bySource.h(build);
            m_2 remoteConfigSettings = new m_2(build, 0);
            // f() runs first; the o3.g_2 task carrying the new settings then runs through
            // Tasks.call on remoteConfig's executor c.
            remoteConfig.f();
            Tasks.call(remoteConfig.c, new o3.g_2(remoteConfig, 4, remoteConfigSettings));
            Log.i("@@@SplashActivity-RC", "start fetchAndActivate");
            // Completion is handled by RemoteAdFlagsListener, which is given this application.
            remoteConfig.a().l(new RemoteAdFlagsListener(3, this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ── Billing ────────────────────────────────────────────────────────────
        try {
            // Skips setup when a manager already exists, so only one is created.
            if (this.purchaseManager == null) {
                PurchaseManager purchaseManager = new PurchaseManager(
                        this,
                        getString(R.string.gg_service_key)
                );

                // Five product ids from string resources: the pro key, then four donation ids.
                purchaseManager.productIds = kotlin.collections.CollectionsKt.listOf(new String[]{
                        getString(R.string.pro_key),
                        getString(R.string.donate1),
                        getString(R.string.donate2),
                        getString(R.string.donate3),
                        getString(R.string.donate4)
                });
                purchaseManager.autoAcknowledge = true;
                purchaseManager.autoConsume = true;
                purchaseManager.loggingEnabled = true;
                // start() runs before the manager is stored in the field and before its listener
                // is assigned.
                purchaseManager.start();

                this.purchaseManager = purchaseManager;
                purchaseManager.listener = new ib.a_2(this, 0);
            }
        } catch (Exception e) {
            // Errors while setting up billing are ignored.
        }

        // ── App Open Ad ────────────────────────────────────────────────────────
        if (AppPrefs.isPremium()) {
            // Premium users always pass false as the first argument, whatever ads_app_resume
            // holds.
            AppOpenManager.INSTANCE.init(false, SplashActivity.class, LanguageActivity.class);
        } else {
            AppOpenManager manager = AppOpenManager.INSTANCE;
            SharedPreferences resumePreferences = AppPrefs.preferences;
            if (resumePreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            // Non-premium users pass the stored ads_app_resume flag, or the ADS_APP_RESUME default
            // when none is stored.
            manager.init(
                    resumePreferences.getBoolean("ads_app_resume", (Boolean) AppPrefs.ADS_APP_RESUME.R),
                    SplashActivity.class,
                    LanguageActivity.class
            );
        }

        // ── Activity lifecycle callbacks for the App Open Ad ──────────────────
        registerActivityLifecycleCallbacks(AppOpenManager.INSTANCE);
        new WeakReference<>(this);
    }
}
