package sale;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.solrodor.lightmirror.mirrorapp.R;

import app.rating.DismissKeyListener;
import app.ui.feedback.ViewClickHandler;
import home.ActivityRef;

/**
 * Sale prompt: the sale price beside the struck-out original price. Continue (ViewClickHandler
 * kind 3) logs, dismisses and goes on to the purchase through callback; back or close dismisses.
 */
public class SaleDialog extends DialogFragment {
    public static final int DEFAULT_STATE = 0;
    /** Set as listener by MainActivity, read as callback by ViewClickHandler: one field. */
    public ActivityRef callback;
    public String priceSale = "";
    public String originalPrice = "";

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
        return inflater.inflate(R.layout.dialog_sale, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DismissKeyListener(this, 3));
        }
        ((TextView) view.findViewById(R.id.tv_price_sale)).setText(priceSale);
        TextView original = view.findViewById(R.id.tv_original_price);
        original.setText(originalPrice);
        original.setPaintFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        view.findViewById(R.id.btn_continue).setOnClickListener(new ViewClickHandler(3, this));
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
