package com.fenvano.baseapp.ui.rate_us.feedback;

import androidx.activity.OnBackPressedCallback;

import app.ui.feedback.ConfirmLeaveFeedbackDialog;

import databinding.FeedbackBinding;

import kotlin.collections.CollectionsKt;

/**
 * System back on the feedback screen. With unsent input (a tag, note text or a picked image) it
 * asks through ConfirmLeaveFeedbackDialog, like the toolbar's back arrow; with nothing entered
 * the screen just closes.
 */
public final class FeedbackBackCallback extends OnBackPressedCallback {
    public final FeedbackActivity activity;

    public FeedbackBackCallback(FeedbackActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        CharSequence note = ((FeedbackBinding) activity.getBinding()).noteEditText.getText();
        boolean hasInput = !activity.tagAdapter.getSelectedItems().isEmpty()
                || (note != null && note.length() > 0)
                || !CollectionsKt.filterNotNull(activity.selectedImages).isEmpty();
        if (hasInput) {
            new ConfirmLeaveFeedbackDialog().show(activity.getSupportFragmentManager(), "ConfirmLeaveFeedbackDialog");
        } else {
            activity.finish();
        }
    }
}
