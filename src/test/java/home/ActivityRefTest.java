/*
 * Checks the ActivityRef that MainActivity hands to its touch view as a callback. The ref points
 * back at the main activity and at itself as owner. A frame chosen through the ref becomes Main's
 * frame bitmap and the preview's foreground. A completed save unfreezes the mirror.
 */
package home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityRefTest {

    @Test
    public void theRefMainGivesItsTouchViewDrivesMainForSheetsAndSaver() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ProgressTouchView casts what Main gave it; dialogs reach the ref through owner.
        ActivityRef ref = (ActivityRef) main.getBinding().touchView.getCallback();
        assertSame(main, ref.activity);
        assertSame(ref, ref.owner);

        // The frame sheet's choice becomes Main's frame, drawn over the preview.
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ref.onFrameSelected(frame);
        assertSame(frame, main.getFrameBitmap());
        assertNotNull(main.getBinding().viewPreview.getForeground());
        // Null is an allowed choice and clears both the frame bitmap and the preview's foreground.
        ref.onFrameSelected(null);
        assertNull(main.getFrameBitmap());
        assertNull(main.getBinding().viewPreview.getForeground());

        // A finished save returns to the live mirror.
        main.setFrozen(true);
        // Idling after each change runs any work queued on the main looper, so isFrozen is read
        // only after that work has settled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFrozen);
        // Uri.EMPTY is enough here, because only the fact that a save completed is checked, not
        // where it went.
        ref.onSaved(Uri.EMPTY);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFrozen);
    }
}
