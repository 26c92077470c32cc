package ads.manager;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.StandInAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import banner.BannerState;
import builders.RequestBuilder;
import databinding.BannerBinding;
import requests.AdRequestParams;
import t6.h_2;

/** Main's banner (mode 0): the shimmer gives way to the ad once it loads. */
@RunWith(RobolectricTestRunner.class)
public class AdCallbackWrapperTest {
    private LinearLayout adViewContainer;
    private ShimmerFrameLayout shimmer;
    private h_2 adView;

    @Before
    public void setUp() {
        StandInAds.reset();
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        adViewContainer = new LinearLayout(context);
        shimmer = new ShimmerFrameLayout(context);
        BannerBinding binding = new BannerBinding(root, adViewContainer, root, shimmer, new View(context));
        // As MainActivity.updateBannerAd sets it up.
        BannerState state = new BannerState();
        adView = new h_2(context);
        // The state holds the banner view in T, and the view takes its ad unit id from the state's
        // R.
        state.T = adView;
        adView.setAdUnitId((String) state.R);
        // The starting visibilities are the reverse of a loaded banner, so each test sees a
        // change.
        shimmer.setVisibility(View.VISIBLE);
        adViewContainer.setVisibility(View.GONE);
        adViewContainer.addView(adView);
        adView.setAdListener(new AdCallbackWrapper(state, new LinearLayout(context), binding));
    }

    @Test
    public void loadedBannerReplacesTheShimmer() {
        adView.b(new AdRequestParams(new RequestBuilder(20)));
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.VISIBLE, adViewContainer.getVisibility());
    }

    @Test
    public void failedBannerEmptiesTheContainer() {
        StandInAds.failLoads = true;
        adView.b(new AdRequestParams(new RequestBuilder(20)));
        // On failure the banner view is removed, taking the child count from 1 to 0, and the
        // container is hidden.
        assertEquals(0, adViewContainer.getChildCount());
        assertEquals(View.GONE, adViewContainer.getVisibility());
    }
}
