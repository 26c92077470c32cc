/*
 * Runs the app-open ad manager through the lifecycle of one activity at a time and counts how many
 * ads get shown. The manager is a process-wide singleton, so setUp resets its static and instance
 * fields and inits it again before every test. The init passes the splash and language screens as
 * the classes on which no ad appears. Each step waits for the ad pool to report Ready, so a show
 * is judged only once an ad is loaded.
 */
package com.fenvano.ads.openapp;

import static ads.AdsTestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.StandInAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import adload.AdPoolStatus;

/** App-open ads: shown when the app comes back from the background, on the allowed screens only. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    public static class Screen extends ComponentActivity {
    }

    public static class SplashScreen extends ComponentActivity {
    }

    public static class LanguageScreen extends ComponentActivity {
    }

    /**
     * The activity controller currently on screen; tearDown destroys it, so each test must leave
     * one open.
     */
    private ActivityController<? extends ComponentActivity> current;

    @Before
    public void setUp() throws Exception {
        StandInAds.reset();
        AppOpenManager.adPool = null;
        // The singleton outlives each test's application: start from a fresh process's state.
        AppOpenManager.skipNextReturn = false;
        AppOpenManager.INSTANCE.startedActivities = 0;
        AppOpenManager.INSTANCE.returningFromBackground = false;
        // MirrorApplication registers the manager; this is its non-premium init with ads_app_resume on.
        AppOpenManager.INSTANCE.init(true, SplashScreen.class, LanguageScreen.class);
    }

    @After
    public void tearDown() {
        current.pause().stop().destroy();
    }

    private void open(Class<? extends ComponentActivity> screen) throws Exception {
        current = Robolectric.buildActivity(screen).setup();
        pumpUntil(() -> AppOpenManager.adPool.combinedState() == AdPoolStatus.Ready, 10);
    }

    private void leaveAndComeBack() throws Exception {
        // Pausing and stopping the only activity puts the app in the background; restarting and
        // resuming it is the return that may show an ad.
        current.pause().stop();
        current.restart().resume();
        pumpUntil(() -> AppOpenManager.adPool.combinedState() == AdPoolStatus.Ready, 10);
    }

    @Test
    public void comingBackShowsTheAdOnAllowedScreensOnly() throws Exception {
        open(Screen.class);
        // The first launch is not a return from the background, so nothing is shown.
        assertEquals(0, StandInAds.shows);

        leaveAndComeBack();
        assertEquals(1, StandInAds.shows);

        current.pause().stop().destroy();
        open(SplashScreen.class);
        leaveAndComeBack();
        current.pause().stop().destroy();
        open(LanguageScreen.class);
        leaveAndComeBack();
        // Leaving and returning on the two screens passed to init shows no ad, so the count stays
        // at one.
        assertEquals(1, StandInAds.shows);
    }

    @Test
    public void noAdForPremiumOrRightAfterAnAdClick() throws Exception {
        open(Screen.class);
        // A click just before leaving makes the next return skip the ad.
        AppOpenManager.onAdClicked();
        leaveAndComeBack();
        assertEquals(0, StandInAds.shows);

        // A purchase turns app-open ads off.
        AppOpenManager.INSTANCE.setEnabled(false, SplashScreen.class, LanguageScreen.class);
        // With app-open ads disabled, a return still shows nothing.
        leaveAndComeBack();
        assertEquals(0, StandInAds.shows);
    }
}
