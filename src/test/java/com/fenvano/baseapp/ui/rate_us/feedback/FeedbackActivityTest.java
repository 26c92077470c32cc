/*
 * Drives the feedback screen through its view binding. Tag chips and a note decide whether send is
 * enabled, and an add slot at position 0 of the image list opens the image picker. Picked URIs are
 * kept both in the adapter and in the activity's selectedImages. Back, whether from the system
 * dispatcher or the back arrow, opens a non-cancelable confirm-leave dialog when there is any
 * input, and leaves directly when there is none. The helpers idle the main looper for a full
 * second before reading views, so posted layout work and click throttling have settled.
 */
package com.fenvano.baseapp.ui.rate_us.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.chips.ChipViewHolder;
import app.ui.feedback.ConfirmLeaveFeedbackDialog;
import app.ui.feedback.ThumbnailViewHolder;

import com.esafirm.imagepicker.features.ImagePickerActivity;

import databinding.FeedbackBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private static final String DIALOG_TAG = "ConfirmLeaveFeedbackDialog";
    /**
     * A fresh activity is built and set up by open before every test method.
     */
    private FeedbackActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Also moves the clock past the 500 ms in which single-click listeners drop a second click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private FeedbackBinding binding() {
        // The cast is needed because getBinding is not declared to return FeedbackBinding.
        return (FeedbackBinding) activity.getBinding();
    }

    private ThumbnailViewHolder thumb(int position) {
        idle();
        // Idling first lets the recycler lay out its children; a position with no laid-out holder
        // gives null here.
        return (ThumbnailViewHolder) binding().imageRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Taps the add slot and answers the picker it opened with the given images. */
    private Intent pick(Uri... images) {
        thumb(0).itemBinding.ivImage.performClick();
        // The click must have started an activity for result; its intent is reused below to route
        // the answer back.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        // The picked images go back under the selectedImages extra as a parcelable array list.
        Intent result = new Intent().putParcelableArrayListExtra("selectedImages", new ArrayList<>(Arrays.asList(images)));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();
        // The request is returned so that a test can check which activity the picker intent
        // targets.
        return request.intent;
    }

    private Fragment leaveDialog() {
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
    }

    @Test
    public void opensWithTagChipsAndSendDisabled() {
        // Six tag chips are shown, while the image list holds only the add slot, whose URI entry
        // is null.
        assertEquals(6, activity.tagAdapter.getItemCount());
        RecyclerView tags = binding().recyclerView;
        ChipViewHolder first = (ChipViewHolder) tags.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        // The label comes from the string feedback_camera of the stored application id
        assertEquals("Camera does not work", first.chip.getText().toString());
        assertEquals(1, activity.imageAdapter.getItemCount());
        assertNull(activity.imageAdapter.uris.get(0));
        assertFalse(binding().sendAction.isEnabled());
        // A disabled send action is drawn at half alpha and an enabled one at full alpha.
        assertEquals(0.5f, binding().sendAction.getAlpha(), 0f);
    }

    @Test
    public void noteOfSixCharactersOrATagEnablesSend() {
        // Five characters do not enable send but six do, so the note needs a length of at least
        // six.
        binding().noteEditText.setText("hello");
        assertFalse(binding().sendAction.isEnabled());
        binding().noteEditText.setText("hello!");
        assertTrue(binding().sendAction.isEnabled());
        assertEquals(1f, binding().sendAction.getAlpha(), 0f);

        // Clearing the note disables send again; then a selected tag alone enables it, and a
        // second click on the same chip deselects it.
        binding().noteEditText.setText("");
        assertFalse(binding().sendAction.isEnabled());
        ChipViewHolder chip = (ChipViewHolder) binding().recyclerView.findViewHolderForAdapterPosition(2);
        chip.chip.performClick();
        assertTrue(binding().sendAction.isEnabled());
        // The chip at position 2 carries the tag frames.
        assertEquals("frames", ((app.items.SelectableItem) activity.tagAdapter.getSelectedItems().get(0)).tag);
        chip.chip.performClick();
        assertFalse(binding().sendAction.isEnabled());
    }

    @Test
    public void addSlotOpensPickerPickedImagesShowAndDeleteRemovesOne() {
        Uri first = Uri.parse("content://media/external/images/1");
        Uri second = Uri.parse("content://media/external/images/2");
        Intent request = pick(first, second);
        assertEquals(ImagePickerActivity.class.getName(), request.getComponent().getClassName());
        // The null add slot stays first and picked images follow in the order picked, in the
        // adapter and in selectedImages alike.
        assertEquals(Arrays.asList(null, first, second), activity.imageAdapter.uris);
        assertEquals(Arrays.asList(null, first, second), activity.selectedImages);
        assertEquals(3, binding().imageRecyclerView.getChildCount());
        // Only image thumbnails show the delete icon; the add slot hides it.
        assertEquals(android.view.View.VISIBLE, thumb(1).itemBinding.deleteAction.getVisibility());
        assertEquals(android.view.View.GONE, thumb(0).itemBinding.deleteAction.getVisibility());
        // A holder that showed the tinted add slot loses the tint when it is bound to an image
        RecyclerView.ViewHolder recycled = activity.imageAdapter.onCreateViewHolder(binding().imageRecyclerView, 0);
        android.widget.ImageView image = (android.widget.ImageView) ((ThumbnailViewHolder) recycled).itemBinding.ivImage;
        activity.imageAdapter.onBindViewHolder(recycled, 0);
        assertNotNull(image.getColorFilter());
        activity.imageAdapter.onBindViewHolder(recycled, 1);
        assertNull(image.getColorFilter());

        // A long press on a thumbnail is only consumed; the delete icon removes the image
        assertTrue(thumb(1).itemView.performLongClick());
        assertEquals(3, activity.imageAdapter.getItemCount());
        thumb(1).itemBinding.deleteAction.performClick();
        // Deleting the first picked image removes it from both lists and leaves the add slot in
        // front.
        assertEquals(Arrays.asList(null, second), activity.imageAdapter.uris);
        assertEquals(Arrays.asList(null, second), activity.selectedImages);
        idle();
        // The child count drops only after the looper has run the removal.
        assertEquals(2, binding().imageRecyclerView.getChildCount());
    }

    @Test
    public void cancelledPickAddsNothing() {
        thumb(0).itemBinding.ivImage.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A canceled result with no data leaves only the add slot.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, activity.imageAdapter.getItemCount());
    }

    @Test
    public void backWithInputAsksAndGoodStays() {
        binding().noteEditText.setText("unsent");
        // Typed text counts as input, so back asks before leaving.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ConfirmLeaveFeedbackDialog dialog = (ConfirmLeaveFeedbackDialog) leaveDialog();
        assertNotNull(dialog);
        // The dialog is not cancelable, so only its buttons can close it.
        assertFalse(dialog.isCancelable());
        // The good button only closes the dialog: the activity stays open and keeps the note.
        dialog.binding.goodButton.performClick();
        assertNull(leaveDialog());
        assertFalse(activity.isFinishing());
        assertEquals("unsent", binding().noteEditText.getText().toString());
    }

    @Test
    public void backArrowAsksAndNotReallyLeavesResettingRateState() {
        // A rate state of 3 is stored first, so that its reset to 0 on leaving can be seen.
        AppPrefs.preferences.edit().putInt(AppPrefs.rateState.key, 3).commit();
        binding().backAction.performClick();
        ConfirmLeaveFeedbackDialog dialog = (ConfirmLeaveFeedbackDialog) leaveDialog();
        assertNotNull(dialog);
        // The not-really button closes the dialog, finishes the activity and writes 0 to the rate
        // state.
        dialog.binding.notReallyButton.performClick();
        assertNull(leaveDialog());
        assertTrue(activity.isFinishing());
        assertEquals(0, AppPrefs.preferences.getInt(AppPrefs.rateState.key, -1));
    }

    @Test
    public void backWithPickedImageAsksAndWithNothingLeaves() {
        pick(Uri.parse("content://media/external/images/7"));
        // A picked image alone also counts as input.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertNotNull(leaveDialog());

        // A second activity with no input finishes at once, and no dialog is added.
        FeedbackActivity empty = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        empty.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNull(empty.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG));
        assertTrue(empty.isFinishing());
    }
}
