package com.fenvano.ads.openapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adload.AdLoader;
import app.ads.AdPool;
import appopen.AppOpenAdUnit;

/**
 * App-open ads: registered as the application's activity callbacks, it shows the ad when the app
 * comes back from the background, except on the excluded screens (splash, language), when
 * disabled (premium, or the ads_app_resume flag off) or when told to skip the next return.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static final AppOpenManager INSTANCE = new AppOpenManager();
    public static final AppOpenManager instance = INSTANCE;
    public static final AppOpenManager Q = INSTANCE;
    public static final AppOpenManager Companion = INSTANCE;
    public static AdPool adPool;
    static boolean skipNextReturn;

    private final List<Class<?>> excludedScreens = new ArrayList<>();
    private boolean enabled;
    int startedActivities;
    boolean returningFromBackground;

    private AppOpenManager() {
    }

    public void init(boolean enabled, Class<?>... excluded) {
        this.enabled = enabled;
        excludedScreens.clear();
        excludedScreens.addAll(Arrays.asList(excluded));
        if (adPool == null) {
            adPool = new AdPool(new AppOpenAdUnit[]{new AppOpenAdUnit()}, enabled);
        }
        adPool.enabled = enabled;
    }

    public void setEnabled(boolean enabled, Class<?>... excluded) {
        init(enabled, excluded);
    }

    public void c(boolean enabled, Class<?> splash, Class<?> language) {
        init(enabled, splash, language);
    }

    /** The next return from the background shows no ad (the user left for a reason of ours). */
    public static void disableResumeAdOnce() {
        skipNextReturn = true;
    }

    public static void a() {
        disableResumeAdOnce();
    }

    /** A click on one of our ads leaves the app: coming back shows no app-open ad. */
    public static void notifyAdClicked() {
        disableResumeAdOnce();
    }

    public static void onAdClicked() {
        notifyAdClicked();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities = Math.max(0, startedActivities - 1);
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            returningFromBackground = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        boolean returning = returningFromBackground;
        returningFromBackground = false;
        if (!enabled || adPool == null) {
            return;
        }
        if (returning) {
            if (skipNextReturn) {
                skipNextReturn = false;
            } else if (!excludedScreens.contains(activity.getClass())) {
                adPool.showAds(activity, true, true, null);
            }
        }
        // Keeps an ad ready for the next return; a loading or ready pool ignores this.
        AdLoader.load(adPool, activity.getApplicationContext(), 0L, 0, null, 14);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
