/*
 * Loads native ads into the language screen's pool through AdLoader.show and waits until the pool
 * reports Ready. It then starts LanguageActivity and checks that the NativeAdView shows the same
 * NativeAd the pool's first unit holds. The headline, body and call-to-action texts must be
 * filled.
 */
package app.nativeads;

import static ads.AdsTestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.language.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adload.AdLoader;
import adload.AdPoolStatus;
import app.ads.AdPool;
import language.LanguageAdSettings;

/** The first-run language screen shows the native ad its pool loaded. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdUnitTest {
    @Test
    public void languageScreenBindsTheLoadedNativeAd() throws Exception {
        AdPool pool = LanguageAdSettings.languageAdConfig;
        // What the splash starts (AdEventHandler mode 1, showLanguagePrompt).
        AdLoader.show(pool, RuntimeEnvironment.getApplication(), 30000L, 2, null, 8);
        // Loading and binding finish asynchronously, so both waits use pumpUntil, with 10 as its
        // limit.
        pumpUntil(() -> pool.combinedState() == AdPoolStatus.Ready, 10);
        NativeAdUnit unit = (NativeAdUnit) pool.adList[0];

        ActivityController<LanguageActivity> controller = Robolectric.buildActivity(LanguageActivity.class).setup();
        LanguageActivity activity = controller.get();
        NativeAdView adView = activity.findViewById(R.id.native_ad_view);
        pumpUntil(() -> adView.getNativeAd() != null, 10);

        // assertSame proves the screen binds the preloaded ad instead of loading another one.
        assertSame(unit.getNativeAd(), adView.getNativeAd());
        assertEquals("Test Ad", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("A plain stand-in ad.", ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Open", ((TextView) adView.findViewById(R.id.ad_call_to_action)).getText().toString());
        // Takes the activity through pause, stop and destroy so the test ends with the screen torn
        // down.
        controller.pause().stop().destroy();
    }
}
