/*
 * Checks both buttons of the RateNowDialog that StartupPromptsTest.startMain(3, false) leaves on
 * the main screen. "Not really" starts FeedbackActivity, and "good" opens the star rating dialog.
 * Either button removes the rate-now dialog.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvano.baseapp.ui.rate_us.feedback.FeedbackActivity;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sale.StartupPromptsTest;

@RunWith(RobolectricTestRunner.class)
public class RateNowDialogTest {

    private static RateNowDialog rateNow(MainActivity main) {
        // Looks the dialog up by tag each time, so null means it has been dismissed.
        return (RateNowDialog) main.getSupportFragmentManager().findFragmentByTag("RateNowDialog");
    }

    @Test
    public void notReallyOpensFeedback() {
        MainActivity main = StartupPromptsTest.startMain(3, false);
        rateNow(main).binding.notReallyButton.performClick();
        // Idling lets the click's fragment transaction and activity start finish before the
        // checks.
        StartupPromptsTest.idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertNull(rateNow(main));
    }

    @Test
    public void goodOpensTheStarRating() {
        MainActivity main = StartupPromptsTest.startMain(3, false);
        rateNow(main).binding.goodButton.performClick();
        StartupPromptsTest.idle();
        assertNull(rateNow(main));
        RatingDialog rating = (RatingDialog) main.getSupportFragmentManager().findFragmentByTag("RatingUsDialog");
        assertNotNull(rating);
        // A non-null binding shows that the rating dialog's view was created, not just that the
        // fragment was added.
        assertNotNull(rating.binding);
    }
}
