/*
 * Checks which prompt MainActivity shows at startup, given the stored open count and premium flag.
 * Stage 2 shows SaleDialog, stage 3 shows RateNowDialog and stage 5 shows OfferDialog, while
 * premium users get neither the sale nor the offer. startMain writes the preferences before
 * building Main and then idles, so each test sees Main after its startup prompts have run. count
 * and find inspect the support fragment manager, and logged scans the recorded analytics events.
 */
package sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.r1_2;
import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import analytics.Analytics;
import app.rating.RateNowDialog;
import offer.OfferDialog;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartupPromptsTest {

    /**
     * The stage is written straight into count_open_app and the pending flag is set. commit stores
     * all three values synchronously, before Main is built and reads them.
     */
    public static MainActivity startMain(int stage, boolean pro) {
        AppPrefs.preferences.edit().putInt("count_open_app", stage).putBoolean("is_prompt_pending", true)
                .putBoolean("is_premium", pro).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    public static void idle() {
        // Advances the main looper by one second, so posted and briefly delayed work, such as
        // showing a dialog, has run before the caller looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Counts attached fragments of the given type, so a dialog shown twice would count as 2.
     */
    static int count(MainActivity main, Class<?> type) {
        int n = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the first attached fragment of the type, or null if none is attached.
     */
    static <T> T find(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * True if any recorded event's name equals the given one.
     */
    private static boolean logged(String event) {
        for (r1_2 e : Analytics.firebaseAnalytics.events) {
            if (event.equals(e.name)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void stageTwoShowsTheSaleOnceAndContinueGoesOn() {
        MainActivity main = startMain(2, false);
        SaleDialog sale = find(main, SaleDialog.class);
        assertNotNull(sale);
        // Showing the sale spends the pending flag.
        assertFalse(AppPrefs.isPromptPending());
        assertSame(main, sale.callback.activity);
        // Main hands its prices over when it shows the dialog.
        assertFalse(sale.priceSale.isEmpty());
        assertEquals(sale.priceSale, ((TextView) sale.requireView().findViewById(R.id.tv_price_sale)).getText().toString());
        assertEquals(sale.originalPrice, ((TextView) sale.requireView().findViewById(R.id.tv_original_price)).getText().toString());
        // The pending flag is spent: running the startup prompts again shows nothing more.
        main.showStartupDialogs();
        idle();
        assertEquals(1, count(main, SaleDialog.class));

        // Continue dismisses the dialog and logs go_continue_click; the idle lets the dismissal
        // finish before the count.
        sale.requireView().findViewById(R.id.btn_continue).performClick();
        idle();
        assertEquals(0, count(main, SaleDialog.class));
        assertTrue(logged("go_continue_click"));
        // The purchase path stays unpaid.
        assertFalse(AppPrefs.isPro());
    }

    @Test
    public void stageFiveShowsTheOffer() {
        MainActivity main = startMain(5, false);
        OfferDialog offer = find(main, OfferDialog.class);
        assertNotNull(offer);
        // Stage 5 shows only the offer, not the sale.
        assertEquals(0, count(main, SaleDialog.class));
        assertSame(main, offer.callback.activity);
        offer.requireView().findViewById(R.id.btn_continue).performClick();
        idle();
        assertNull(find(main, OfferDialog.class));
        assertTrue(logged("go_continue_sell_off_click"));
    }

    @Test
    public void proUsersSeeNeitherSaleNorOffer() {
        MainActivity main = startMain(2, true);
        assertEquals(0, count(main, SaleDialog.class));
        // The flag stays pending for a later prompt.
        assertTrue(AppPrefs.isPromptPending());
        // startMain rewrites all three preferences, so this second Main at stage 5 does not depend
        // on the first one's state.
        main = startMain(5, true);
        assertEquals(0, count(main, OfferDialog.class));
    }

    @Test
    public void stageThreeShowsRateNow() {
        MainActivity main = startMain(3, false);
        // RateNowDialog is looked up by its tag rather than by its type.
        RateNowDialog rateNow = (RateNowDialog) main.getSupportFragmentManager().findFragmentByTag("RateNowDialog");
        assertNotNull(rateNow);
        assertEquals(0, count(main, SaleDialog.class) + count(main, OfferDialog.class));
        // The expected title is the rate-now text and the app name on two lines.
        assertEquals(main.getString(R.string.text_title_rate_now) + "\n" + main.getString(R.string.app_name),
                rateNow.binding.titleText.getText().toString());
        // The open count is moved off the prompt stages.
        assertEquals(-1, AppPrefs.getOpenCount());
    }
}
