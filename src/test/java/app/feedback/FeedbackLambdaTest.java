/*
 * Runs the feedback screen's send action end to end. fillScreen selects the first two tag chips,
 * types a note, returns the same image twice through the picker result and leaves log.txt in the
 * cache. Each test then sets collect_logcat and whether a mail app is present before it inspects
 * the intent started on send. The checks cover the action, recipients, subject, body text,
 * attachments, the fields saved in ReportStore, and the screen finishing.
 */
package app.feedback;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import app.chips.ChipViewHolder;
import app.ui.feedback.ThumbnailViewHolder;

import com.fenvano.baseapp.ui.rate_us.feedback.FeedbackActivity;

import databinding.FeedbackBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import store.ReportStore;
import util.AppPrefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The send click (FeedbackLambda's default kind) on a real feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackLambdaTest {
    /**
     * The image is returned twice by the picker, yet both tests expect it only once among the
     * attachments.
     */
    private static final Uri IMAGE = Uri.parse("content://media/external/images/5");
    private static final String NOTE = "The light is too dim";
    private FeedbackActivity activity;

    @Before
    public void fillScreen() throws Exception {
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Idling lets the recycler views lay out their holders before
        // findViewHolderForAdapterPosition is called.
        idle();
        FeedbackBinding binding = (FeedbackBinding) activity.getBinding();
        ((ChipViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(0)).chip.performClick();
        ((ChipViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(1)).chip.performClick();
        binding.noteEditText.setText(NOTE);
        ((ThumbnailViewHolder) binding.imageRecyclerView.findViewHolderForAdapterPosition(0)).itemBinding.ivImage.performClick();
        // Clicking the thumbnail starts a picker for a result; answering it with RESULT_OK
        // delivers the chosen URIs back to the activity.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selectedImages", new ArrayList<>(Arrays.asList(IMAGE, IMAGE))));
        // What the logcat dump leaves in the cache
        try (FileWriter log = new FileWriter(new File(activity.getCacheDir(), "log.txt"))) {
            log.write("logcat lines");
        }
        idle();
    }

    @After
    public void collectionOff() {
        // The base preferences stay bound across tests in one process
        setCollectLogcat(false);
    }

    private static void idle() {
        // One second of looper time runs delayed posts such as layout passes and the send
        // handling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void setCollectLogcat(boolean on) {
        AppPrefs.preferences.edit().putBoolean("collect_logcat", on).commit();
    }

    private void send() {
        ((FeedbackBinding) activity.getBinding()).sendAction.performClick();
        idle();
    }

    private static void assertDeviceInfoFilled(String text) {
        // Every %key% of text_feedback_body is filled, not only the first one
        assertFalse(text, text.contains("%"));
        // Each entry must begin a line of the body; "App version:1.1.2" and "D: 1" also pin the
        // start of the value.
        for (String line : new String[]{"App version:1.1.2", "OSv", "Sto: ", "Noti: ", "Language: ", "ST: ", "Timezone: ",
                "Model: ", "D: 1", "Screen: ", "A: ", "Rec: "}) {
            assertTrue(line + " missing in " + text, text.contains("\n" + line));
        }
    }

    @Test
    public void sendWithoutGmailOpensMailChooserWithBodyImageAndLog() {
        setCollectLogcat(true);
        // With collection on and no mail app registered, send falls back to a chooser that wraps
        // the mail intent.
        send();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent mail = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // The mailto: selector narrows the chooser to email handlers while the wrapped intent
        // stays SEND_MULTIPLE.
        assertEquals(Uri.parse("mailto:"), mail.getSelector().getData());
        assertArrayEquals(new String[]{activity.getString(com.solrodor.lightmirror.mirrorapp.R.string.feedback_email)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Light Mirror - Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body begins with the chip labels joined by commas, then a blank line, the note,
        // another blank line, and the device info.
        assertTrue(text, text.startsWith("Tags: Camera does not work, Light is too weak \n\n" + NOTE + "\n\n"));
        assertDeviceInfoFilled(text);
        List<Uri> streams = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The log file follows the picked image and is attached through the app's file provider
        // URI under cache.
        assertEquals(Arrays.asList(IMAGE,
                Uri.parse("content://com.solrodor.lightmirror.mirrorapp.provider/cache/log.txt")), streams);

        // The stored report keeps tag ids joined by '|', not the display labels used in the mail
        // body.
        assertEquals("camera|light", ReportStore.report.tags);
        assertEquals(NOTE, ReportStore.report.text);
        assertDeviceInfoFilled(ReportStore.report.body);
        assertTrue(AppPrefs.preferences.getBoolean("is_feedback_sent", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendWithGmailGoesToGmailWithoutLogWhenCollectionIsOff() {
        setCollectLogcat(false);
        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivity");
        // Registering an activity that handles SEND_MULTIPLE for message/rfc822 lets send target
        // that package directly instead of opening a chooser.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(gmail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("message/rfc822");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(gmail, filter);
        send();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(mail);
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // The read-URI grant lets the receiving app open the attached content URIs.
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // With collection off, only the picked image is attached, even though log.txt exists in
        // the cache.
        assertEquals(Arrays.asList(IMAGE), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertDeviceInfoFilled(mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }
}
