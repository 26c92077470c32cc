/*
 * One TextWatcher class serves several uses, told apart by the kind passed in. target is whatever
 * the chosen branch acts on, and it is cast only inside that branch.
 */
package com.fenvano.baseapp.ui.rate_us.feedback;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher picked by kind. Kind 1 (FeedbackActivity's note field) recomputes the send button
 * state after every change.
 */
public final class FeedbackTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public FeedbackTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only the finished text is acted on, so the button state follows the field after each edit.
     */
    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            // For kind 1, target must be a FeedbackActivity, or the cast throws
            // ClassCastException.
            case 1:
                ((FeedbackActivity) target).updateSendButtonState();
                break;
            default:
                break;
        }
    }
}
