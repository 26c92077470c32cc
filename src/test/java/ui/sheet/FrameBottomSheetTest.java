/*
 * Robolectric tests of the frame picker on a started MainActivity: openSheet taps the frame button
 * and fetches the sheet by tag, choose clicks a row of its list, and firstFrame picks a row of the
 * wanted kind from main.listPreview. Each helper idles the main thread afterwards, so sheets that
 * were shown or dismissed have settled before the asserts run.
 */
package ui.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.frames.FrameImage;
import prefs.AppPrefs;
import sale.StartupPromptsTest;

@RunWith(RobolectricTestRunner.class)
public class FrameBottomSheetTest {

    /**
     * Fails the test at once if the tap did not add a sheet under that tag.
     */
    private static FrameBottomSheet openSheet(MainActivity main) {
        main.getBinding().ivFrame.performClick();
        StartupPromptsTest.idle();
        FrameBottomSheet sheet = (FrameBottomSheet) main.getSupportFragmentManager().findFragmentByTag("FrameBottomSheet");
        assertNotNull(sheet);
        return sheet;
    }

    /** Taps the frame at position through the sheet's list, as a user would. */
    private static void choose(FrameBottomSheet sheet, int position) {
        RecyclerView list = (RecyclerView) sheet.binding.child;
        // A bare RecyclerView has no size in the test, so it is measured and laid out by hand at
        // 1080x400 before any row can exist.
        list.measure(1080, 400);
        list.layout(0, 0, 1080, 400);
        list.scrollToPosition(position);
        // scrollToPosition only takes effect on the next layout; without this second pass the
        // holder for a far position would be null and the click would throw.
        list.measure(1080, 400);
        list.layout(0, 0, 1080, 400);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        StartupPromptsTest.idle();
    }

    private static int firstFrame(MainActivity main, boolean premium) {
        for (int i = 0; i < main.listPreview.size(); i++) {
            FrameImage frame = (FrameImage) main.listPreview.get(i);
            // Rows with an empty file name are skipped, so the index returned always points at a
            // row with an image of the asked premium kind.
            if (!frame.fileName.isEmpty() && frame.premium == premium) {
                return i;
            }
        }
        throw new AssertionError("no frame with premium=" + premium + " (assets/image/ must be in the resource APK)");
    }

    @Test
    public void choosingAFramePutsItOverThePreview() {
        MainActivity main = StartupPromptsTest.startMain(0, false);
        FrameBottomSheet sheet = openSheet(main);
        // The sheet's callback must be bound to this very activity.
        assertSame(main, sheet.callback.activity);
        int position = firstFrame(main, false);
        choose(sheet, position);
        Bitmap frame = main.getFrameBitmap();
        assertNotNull(frame);
        // The chosen index is stored in preferences; -1 as the default makes a missing key fail
        // the check.
        assertEquals(position, AppPrefs.preferences.getInt("position_frame", -1));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("FrameBottomSheet"));
        // The "no frame" entry takes it off again.
        sheet = openSheet(main);
        choose(sheet, 0);
        assertNull(main.getFrameBitmap());
    }

    @Test
    public void premiumFrameOpensThePremiumSheetInstead() {
        MainActivity main = StartupPromptsTest.startMain(0, false);
        int position = firstFrame(main, true);
        choose(openSheet(main), position);
        // A premium frame is not applied here: the bitmap stays null and the premium sheet is
        // shown in its place.
        assertNull(main.getFrameBitmap());
        PremiumSheet premium = (PremiumSheet) main.getSupportFragmentManager().findFragmentByTag("PremiumBottomSheet");
        assertNotNull(premium);
        assertEquals(main.priceSale, ((TextView) premium.requireView().findViewById(R.id.tv_price)).getText().toString());
        // Buying goes through billing, which leaves the user unpaid.
        premium.requireView().findViewById(R.id.btn_purchase).performClick();
        StartupPromptsTest.idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PremiumBottomSheet"));
        assertFalse(AppPrefs.isPro());
    }
}
