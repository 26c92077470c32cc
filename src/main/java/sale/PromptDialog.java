/*
 * Base class for the startup purchase prompts. A subclass passes its layout and its kind, and that
 * kind selects the behaviour of both the key listener and the continue-button handler. The dialog
 * is made non-cancelable, so closing it is left to those handlers and to the close icon.
 */
package sale;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.solrodor.lightmirror.mirrorapp.R;

import app.rating.DismissKeyListener;
import app.ui.feedback.ViewClickHandler;
import home.ActivityRef;

/**
 * A startup purchase prompt. Continue (ViewClickHandler of the prompt's kind) logs, dismisses and goes on to the
 * purchase through callback; back or close dismisses.
 */
public abstract class PromptDialog extends DialogFragment {
    public static final int DEFAULT_STATE = 0;
    /** Set as listener by MainActivity, read as callback by ViewClickHandler: one field. */
    public ActivityRef callback;
    private final int layout;
    private final int kind;

    protected PromptDialog(int layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    public ActivityRef getListener() {
        return callback;
    }

    public void setListener(ActivityRef listener) {
        callback = listener;
    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With cancelable off, back presses and outside taps do not close the dialog by
        // themselves; the key listener set in onViewCreated takes over back.
        setCancelable(false);
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog is null when the fragment is shown as an embedded view rather than as a
            // dialog, and then no key listener is set.
            dialog.setOnKeyListener(new DismissKeyListener(this, kind));
        }
        // The layout must contain btn_continue and iv_close, or findViewById returns null and this
        // line throws.
        view.findViewById(R.id.btn_continue).setOnClickListener(new ViewClickHandler(kind, this));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    /**
     * fromOnDismiss is not read. dismissAllowingStateLoss is the variant that does not throw after
     * the host's state has been saved.
     */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
