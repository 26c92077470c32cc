/*
 * Tests RatingDialog hosted in a plain AppCompatActivity: the intro step, the text and colours for
 * each star count, the submit paths for low and five-star ratings, and dismissal by the back key.
 * showDialog adds a fresh dialog under the tag RatingUsDialog before each test. Each click is
 * followed by a second of looper time so fragment and view updates settle. Submitting either
 * starts FeedbackActivity with the rating stored in FeedbackReport or opens the store page and
 * sets is_rated; both paths remove the dialog.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvano.baseapp.ui.rate_us.feedback.FeedbackActivity;
import com.solrodor.lightmirror.mirrorapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import databinding.DialogRatingUsBinding;
import feedback.FeedbackReport;
import kotlin.Unit;
import prefs.AppPrefs;
import store.ReportStore;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private AppCompatActivity activity;
    private RatingDialog dialog;

    @Before
    public void showDialog() {
        activity = startHost();
        dialog = new RatingDialog();
        dialog.show(activity.getSupportFragmentManager(), "RatingUsDialog");
        idle();
    }

    private static AppCompatActivity startHost() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so it is in place when onCreate runs and when the dialog
        // inflates.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private static int moodColor(DialogRatingUsBinding binding) {
        // Reads the solid fill colour of the GradientDrawable on the mood image.
        return ((GradientDrawable) binding.imgMood.getDrawable()).getColor().getDefaultColor();
    }

    /** Intro step, then the rating step with the stars. */
    private DialogRatingUsBinding toRatingStep() {
        DialogRatingUsBinding binding = dialog.binding;
        assertEquals(View.VISIBLE, binding.introGroup.getVisibility());
        // The first ratingButton click leaves the intro: the guide hides and the mood row and
        // image appear.
        click(binding.ratingButton);
        assertEquals(View.GONE, binding.ratingGuide.getVisibility());
        assertEquals(View.VISIBLE, binding.ratingMood.getVisibility());
        assertEquals(View.VISIBLE, binding.imgMood.getVisibility());
        return binding;
    }

    @Test
    public void eachStarCountSetsMoodTitleAndStatus() {
        DialogRatingUsBinding binding = toRatingStep();
        ImageView[] stars = {binding.imgStar1, binding.imgStar2, binding.imgStar3, binding.imgStar4, binding.imgStar5};
        int[] status = {R.string.mood_very_bad, R.string.mood_bad, R.string.mood_ok, R.string.mood_good, R.string.mood_amazing};
        int[] title = {R.string.text_oh_my, R.string.text_that_too_bad, R.string.text_thank_your_for_trusting_us,
                R.string.text_thank_your_for_trusting_us, R.string.text_thank_your_for_trusting_us};
        int[] mood = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF7CB342, 0xFF43A047};
        // Clicking star n sets rating to n and colours stars 1 to n 0xFFFFC107 and the rest
        // 0xFFBDBDBD; at n = 3, for example, stars 1 to 3 change and 4 and 5 keep the second
        // colour.
        for (int n = 1; n <= 5; n++) {
            click(stars[n - 1]);
            assertEquals(n, dialog.rating, 0f);
            assertEquals(activity.getString(status[n - 1]), binding.tvStatus.getText().toString());
            assertEquals(activity.getString(title[n - 1]), binding.titleText.getText().toString());
            // Only five stars switch the subtitle to text_rate_desc_2, while ratings 3 to 5 share
            // one title.
            assertEquals(activity.getString(n == 5 ? R.string.text_rate_desc_2 : R.string.text_rate_desc_1),
                    binding.subTitleText.getText().toString());
            assertEquals(mood[n - 1], moodColor(binding));
            for (int s = 0; s < 5; s++) {
                int color = ((GradientDrawable) stars[s].getDrawable()).getColor().getDefaultColor();
                assertEquals("star " + (s + 1) + " at rating " + n, s < n ? 0xFFFFC107 : 0xFFBDBDBD, color);
            }
        }
    }

    @Test
    public void lowRatingOpensFeedbackCarryingTheRating() {
        DialogRatingUsBinding binding = toRatingStep();
        // Three stars sends the submit down the feedback path rather than the store path.
        click(binding.imgStar3);
        click(binding.ratingButton);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, FeedbackReport.instance.rating);
        // The feedback sender reads the same report.
        assertSame(FeedbackReport.instance, ReportStore.report);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RatingUsDialog"));
        // A low rating leaves is_rated unset.
        assertFalse(AppPrefs.preferences.getBoolean("is_rated", false));
    }

    @Test
    public void fiveStarsOpenTheStorePageAndMarkRated() {
        // The intro preselects five stars: submitting at once takes the store path.
        DialogRatingUsBinding binding = toRatingStep();
        click(binding.ratingButton);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The store link is built from the activity's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), next.getDataString());
        assertTrue(AppPrefs.preferences.getBoolean("is_rated", false));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RatingUsDialog"));
    }

    @Test
    public void backKeyDismissesOnceOnKeyUp() {
        int[] dismissed = {0};
        dialog.dismissCallback = () -> {
            dismissed[0]++;
            return Unit.INSTANCE;
        };
        android.app.Dialog window = dialog.getDialog();
        // Key down is consumed but leaves the dialog showing; only key up dismisses it.
        assertTrue(window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertTrue(window.isShowing());
        assertTrue(window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        idle();
        assertFalse(window.isShowing());
        // Exactly one callback call shows that the key-down event did not dismiss as well.
        assertEquals(1, dismissed[0]);
        // Other keys are left to the dialog.
        assertFalse(new DismissKeyListener(dialog, 1).onKey(window, KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
