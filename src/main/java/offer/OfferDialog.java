package offer;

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
 * Sell-off offer prompt. Continue (ViewClickHandler kind 4) logs, dismisses and goes on to the
 * purchase through callback; back or close dismisses.
 */
public class OfferDialog extends DialogFragment {
    public static final int DEFAULT_STATE = 0;
    /** Set as listener by MainActivity, read as callback by ViewClickHandler: one field. */
    public ActivityRef callback;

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
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_offer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DismissKeyListener(this, 4));
        }
        view.findViewById(R.id.btn_continue).setOnClickListener(new ViewClickHandler(4, this));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
