package ads;

import static ads.AdsTestSupport.pumpFor;
import static ads.AdsTestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.StandInAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adload.AdPoolStatus;
import callbacks.SplashAdCallback;
import prefs.AppPrefs;

/** The splash interstitial: ads.AdManager.loadAd wires the load, the show and the 23 s timeout. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Records each callback by name, in order. When the ad is shown it also samples whether
     * primaryAd is already cancelled, because only that moment proves the timeout was dropped
     * before the splash could see it.
     */
    static final class Recorder extends SplashAdCallback {
        final List<String> events = new ArrayList<>();
        boolean timeoutCancelledOnShow;

        @Override
        public void onAdShown(String adUnitId) {
            events.add("shown");
            timeoutCancelledOnShow = ads.manager.AdManager.primaryAd.isCancelled();
        }

        @Override
        public void onAdDismissed(String adUnitId) {
            events.add("dismissed");
        }

        @Override
        public void onTimeout() {
            events.add("timeout");
        }

        @Override
        public void onFinish(String adUnitId) {
            events.add("finish");
        }
    }

    private final Recorder recorder = new Recorder();
    private ComponentActivity activity;

    @Before
    public void setUp() {
        // The static SDK flags and manager fields outlive a single test, so they are reset here to
        // keep, for example, failLoads from leaking between tests.
        StandInAds.reset();
        ads.manager.AdManager.pendingAd = null;
        ads.manager.AdManager.loadingDialog = null;
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    @Test
    public void loadsAndShowsTheInterstitialThenDropsTheTimeout() throws Exception {
        AdManager.get().loadAd(activity, recorder);
        // Steps the looper by 100 ms for up to 400 turns, which is at most 40 s of looper time,
        // until the dismissal arrives.
        pumpUntil(() -> recorder.events.contains("dismissed"), 100);

        assertEquals(List.of("shown", "dismissed"), recorder.events);
        assertFalse(ads.manager.AdManager.loadingDialog.isShowing());
        // Once the ad is on screen, the 23 s timeout no longer reaches the splash.
        assertTrue(recorder.timeoutCancelledOnShow);
        // Moving the clock 30 s, well past the 23 s timeout, with no new event shows that the
        // cancelled timeout never fires.
        pumpFor(30000);
        assertEquals(List.of("shown", "dismissed"), recorder.events);
    }

    @Test
    public void movesOnAfterTheTimeoutWhenTheAdFailsToLoad() throws Exception {
        StandInAds.failLoads = true;
        AdManager.get().loadAd(activity, recorder);
        // A 1 ms step moves the clock at most 400 ms while the test waits for the failure.
        // Together with the 22000 ms that follows, this stays below 23 s, so no event may appear
        // yet.
        pumpUntil(() -> ads.manager.AdManager.pendingAd.combinedState() == AdPoolStatus.Failure, 1);
        pumpFor(22000);
        assertTrue(recorder.events.isEmpty());

        // Another 1500 ms carries the clock past 23 s, which leads to timeout and then finish.
        pumpFor(1500);
        assertEquals(List.of("timeout", "finish"), recorder.events);
    }

    @Test
    public void premiumUsersGetNoSplashAd() throws Exception {
        // commit writes the flag synchronously, so it is already set when loadAd reads it.
        AppPrefs.preferences.edit().putBoolean("is_premium", true).commit();
        AdManager.get().loadAd(activity, recorder);
        pumpFor(30000);

        assertEquals(List.of("finish"), recorder.events);
        // No pending ad means no load was ever started for a premium user.
        assertNull(ads.manager.AdManager.pendingAd);
    }
}
