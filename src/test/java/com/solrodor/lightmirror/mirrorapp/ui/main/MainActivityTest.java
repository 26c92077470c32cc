/*
 * Exercises the mirror screen through MainActivity: live preview, freezing and saving a frame, the
 * two light modes, the zoom and brightness bars with touch drags, the menu and the idle hint.
 * Camera permission is granted before launch so the camera is bound at start. Most actions go
 * through tap(), which clicks and then idles the main looper so posted work finishes before the
 * asserts. A save is observed by registering an output stream for the MediaStore uri it will write
 * and decoding the PNG bytes. Native graphics mode lets bitmaps hold real pixels that can be
 * compared.
 */
package com.solrodor.lightmirror.mirrorapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.lifecycle.c_2;
import androidx.fragment.app.DialogFragment;

import com.solrodor.lightmirror.mirrorapp.ui.main.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import databinding.MainBinding;
import prefs.AppPrefs;

/** The mirror screen's jobs, run through MainActivity with the stand-in camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Set only by launch(), so every test must call launch() before touching activity or binding.
     */
    private MainActivity activity;
    private MainBinding binding;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the camera binding and the first frame posted during start-up complete
        // before a test looks at the preview.
        shadowOf(Looper.getMainLooper()).idle();
        binding = (MainBinding) activity.getBinding();
    }

    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shown(String tag) {
        // A dialog's show() only queues a transaction. Executing pending transactions first lets a
        // fragment shown just now be found by its tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /** Saves the frozen frame as MediaStore image {@code id} and returns the PNG written, decoded. */
    private Bitmap saveAndRead(int id) {
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The resolver hands this buffer to the activity when it opens this uri, so id must be the
        // row the save's insert produces. The saves here use ids 1 to 4 in the order they happen.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)), out);
        tap(binding.ivDownload);
        return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
    }

    @Test
    public void previewShowsFrontCameraFrame() {
        launch();
        assertNotNull(activity.getCameraProvider());
        assertNotNull(activity.getCameraControl());
        assertFalse(c_2.f.boundUseCases.isEmpty());
        Bitmap frame = binding.viewPreview.getBitmap();
        assertNotNull(frame);
        // A 480-wide frame, 640 high, is the size that the save checks below rely on.
        assertEquals(480, frame.getWidth());
    }

    @Test
    public void pauseFreezesAndShowsSaveGroup_startAndBackResume() {
        launch();
        tap(binding.ivPause);
        assertTrue(activity.isFrozen);
        assertNotNull(activity.getSourceBitmap());
        // Freezing unbinds every use case, and ivStart binds them again, as the asserts after it
        // show.
        assertTrue(c_2.f.boundUseCases.isEmpty());
        assertEquals(View.VISIBLE, binding.viewGroupDownload.getVisibility());
        assertEquals(View.INVISIBLE, binding.viewGroup.getVisibility());

        tap(binding.ivStart);
        java.util.List<String> logged = new java.util.ArrayList<>();
        for (com.google.android.gms.internal.measurement.r1_2 event : analytics.Analytics.firebaseAnalytics.events) {
            logged.add(event.name);
        }
        // Both the freeze click and the start click must have reached the analytics event log.
        assertTrue(logged.containsAll(java.util.Arrays.asList("go_freeze_click", "go_ivStart_click")));
        assertFalse(activity.isFrozen);
        assertFalse(c_2.f.boundUseCases.isEmpty());
        assertEquals(View.VISIBLE, binding.viewGroup.getVisibility());
        assertEquals(View.INVISIBLE, binding.viewGroupDownload.getVisibility());

        // Back while frozen only unfreezes (the other branch exits the process).
        tap(binding.ivPause);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFrozen);
        assertEquals(View.VISIBLE, binding.viewGroup.getVisibility());
    }

    @Test
    public void saveWritesComposedPng() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        launch();
        // A count past the second light tap keeps the rating dialog, which the second tap ever
        // opens, from swallowing a light tap in this test.
        AppPrefs.preferences.edit().putInt("count_light_click", 5).commit();
        // Cast to int because the paddings are used as pixel sizes and coordinates in the asserts
        // below.
        int hp = (int) activity.getHorizontalPadding();
        int vp = (int) activity.getVerticalPadding();

        // Light off: the frame is padded with white like the preview margins.
        tap(binding.ivLightOff);
        tap(binding.ivPause);
        Bitmap padded = saveAndRead(1);
        // The saved image is the frame plus a margin on each side. With hp 40 and vp 60, for
        // example, it would be 560 by 760.
        assertEquals(480 + 2 * hp, padded.getWidth());
        assertEquals(640 + 2 * vp, padded.getHeight());
        // (hp/2, vp/2) lies in the middle of the top-left margin, so it is white. (hp+5, vp+5)
        // lies just inside the frame, so it keeps the frame's colour.
        assertEquals(Color.WHITE, padded.getPixel(hp / 2, vp / 2));
        assertEquals(Color.rgb(96, 96, 104), padded.getPixel(hp + 5, vp + 5));
        // The saved image is reported back: the screen is live again.
        assertFalse(activity.isFrozen);

        // Light on: the overlay is stretched over the frame, no padding.
        tap(binding.ivLightOn);
        tap(binding.ivPause);
        Bitmap overlaid = saveAndRead(2);
        assertEquals(480, overlaid.getWidth());
        assertEquals(640, overlaid.getHeight());
        // A pixel near the corner is covered by the mostly red overlay. (60, 60) still shows the
        // frame colour, so the overlay does not cover the middle there.
        assertTrue(Color.red(overlaid.getPixel(2, 2)) > 200);
        assertEquals(Color.rgb(96, 96, 104), overlaid.getPixel(60, 60));

        // Glow off after Border: the plain frame, with no border padding.
        tap(binding.ivLightOn);
        tap(binding.ivPause);
        assertEquals(480, saveAndRead(3).getWidth());

        // A chosen frame goes on the plain frame.
        Bitmap frame = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        frame.setPixel(24, 32, Color.BLUE);
        activity.setFrameBitmap(frame);
        tap(binding.ivPause);
        Bitmap framed = saveAndRead(4);
        assertEquals(480, framed.getWidth());
        assertEquals(Color.BLUE, framed.getPixel(245, 325));
    }

    @Test
    public void saveWithoutPermissionShowsPermissionSheet() {
        launch();
        tap(binding.ivPause);
        // Counting inserts before and after the tap proves that no MediaStore row was written
        // without permission.
        int inserts = shadowOf(activity.getContentResolver()).getInsertStatements().size();
        tap(binding.ivDownload);
        assertTrue(shown("PermissionBottomSheet"));
        assertEquals(inserts, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        // The screen stays frozen, so the frame is not lost while the permission sheet is up.
        assertTrue(activity.isFrozen);
    }

    @Test
    public void lightButtonsToggle_secondTapOpensRatingInstead() {
        launch();
        int hp = (int) activity.getHorizontalPadding();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.viewPreview.getLayoutParams();

        tap(binding.ivLightOff);
        assertEquals(View.VISIBLE, binding.ivNotLight.getVisibility());
        assertTrue(activity.isLightOff());
        // Light off shrinks the preview by the same horizontal padding that the saved image gets
        // as white margins.
        assertEquals(hp, params.leftMargin);

        // The second light tap ever opens the rating dialog and leaves the light as it is.
        tap(binding.ivLightOff);
        assertTrue(shown("RatingUsDialog"));
        assertEquals(View.VISIBLE, binding.ivNotLight.getVisibility());
        // Closing it does the skipped toggle.
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RatingUsDialog")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.ivNotLight.getVisibility());
        assertFalse(activity.isLightOff());
        // The layout params are read again instead of reusing params to see the margin after the
        // toggle.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) binding.viewPreview.getLayoutParams()).leftMargin);

        tap(binding.ivLightOn);
        assertEquals(View.VISIBLE, binding.ivHaveLight.getVisibility());
        assertNotNull(activity.getOverlayBitmap());
        tap(binding.ivLightOn);
        assertEquals(View.GONE, binding.ivHaveLight.getVisibility());
        assertNull(activity.getOverlayBitmap());
    }

    @Test
    public void barsDriveZoomAndBrightness_touchDragMovesThem() {
        launch();
        binding.zoomSeekBar.setProgress(40);
        // Progress is read as a fraction of 100, so 40 gives 0.4 both as the camera's linear zoom
        // and as getZoomRatio().
        assertEquals(0.4f, activity.getCameraControl().a().linearZoom, 1e-4);
        assertEquals(0.4f, activity.getZoomRatio(), 1e-4);
        binding.lightSeekBar.setProgress(75);
        // The brightness bar maps the same way onto the window: 75 gives 0.75.
        assertEquals(0.75f, activity.getWindow().getAttributes().screenBrightness, 1e-4);

        // Dragging a quarter of dragScale to the left lowers brightness by 25.
        float quarter = binding.touchView.getDragScale() / 4;
        // From 75, a quarter of dragScale takes off 25 and leaves 50. A drag of the whole
        // dragScale therefore spans the full 0 to 100 bar.
        drag(100, 300, 100 - quarter, 300);
        assertEquals(50, binding.lightSeekBar.getProgress());
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 1e-4);
        // Dragging up half of it raises the zoom by 50.
        drag(100, 300, 100, 300 - 2 * quarter);
        // 40 plus 50 gives 90, and the zoom follows as 0.9. The vertical drag moves only the zoom
        // bar.
        assertEquals(90, binding.zoomSeekBar.getProgress());
        assertEquals(0.9f, activity.getCameraControl().a().linearZoom, 1e-4);
    }

    /**
     * Sends down, a single move and up 10 ms apart at the same start time, so the whole distance
     * arrives in one move event.
     */
    private void drag(float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        binding.touchView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        binding.touchView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        binding.touchView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void menuOpensSettings() {
        launch();
        tap(binding.ivMenu);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hintHidesAfterThreeIdleSeconds_tapsKeepIt() {
        launch();
        // Start the hint timer afresh (startup may already have used up its idle time).
        activity.getMainHandler().removeCallbacks(activity.getHideTask());
        binding.hintView.setVisibility(View.VISIBLE);
        binding.hintLabel.setVisibility(View.VISIBLE);
        activity.updateControls();
        activity.getMainHandler().post(activity.getHideTask());
        // Trace: the hide task starts at 0 and updateControls at 1.5 s resets the idle time. At
        // 2.5 s only 1 s has passed since then, so the hint is still visible. At 4.5 s three idle
        // seconds have passed, so both hint views turn invisible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.updateControls();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, binding.hintLabel.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, binding.hintLabel.getVisibility());
        assertEquals(View.INVISIBLE, binding.hintView.getVisibility());
    }
}
