/*
 * Drives a swipe-to-dismiss drag callback by hand on a view 100 pixels wide. The checks cover
 * capture by pointer id, clamping of the horizontal position to the behavior's swipe direction,
 * and the fade of alpha between the start and end swipe distances. The callback reads the
 * direction from the behavior when it clamps, so changing the behavior mid-test changes the clamp.
 */
package app.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissCallbackTest {

    @Test
    public void dragIsHeldByOnePointerClampedToTheSwipeDirectionAndFadesOut() {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
        behavior.setStartAlphaSwipeDistance(0.1f);
        behavior.setEndAlphaSwipeDistance(0.6f);
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 40);
        SwipeDismissCallback callback = new SwipeDismissCallback(behavior);

        assertTrue(callback.tryCaptureView(view, 3));
        callback.onViewCaptured(view, 3);
        // A second pointer is refused while the first one still holds the capture.
        assertFalse(callback.tryCaptureView(view, 4));
        assertEquals(100, callback.getViewHorizontalDragRange(view));

        // Start-to-end swipes keep the left edge within 0..width: -30 clamps to 0 and 150 clamps
        // to 100.
        assertEquals(0, callback.clampViewPositionHorizontal(view, -30, -30));
        assertEquals(100, callback.clampViewPositionHorizontal(view, 150, 150));
        assertEquals(0, callback.clampViewPositionVertical(view, 25, 25));
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY);
        assertEquals(-30, callback.clampViewPositionHorizontal(view, -30, -30));

        // Alpha fades over 10..60 pixels, which are 0.1 and 0.6 of the 100-pixel width: at 10 it
        // is still 1, at 35 it is 1 - (35 - 10) / 50 = 0.5, and past 60 it is 0.
        callback.onViewPositionChanged(view, 10, 0, 10, 0);
        assertEquals(1f, view.getAlpha(), 0f);
        callback.onViewPositionChanged(view, 35, 0, 25, 0);
        assertEquals(0.5f, view.getAlpha(), 0.001f);
        callback.onViewPositionChanged(view, 61, 0, 26, 0);
        assertEquals(0f, view.getAlpha(), 0f);
    }
}
