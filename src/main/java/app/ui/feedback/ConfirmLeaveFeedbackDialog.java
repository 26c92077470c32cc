/*
 * Shows a non-cancelable, bottom-anchored dialog that asks the user to confirm leaving the
 * feedback screen. onCreateView sets up the dialog window, inflates the layout, looks up each
 * required child view in turn and stores them in binding. onViewCreated then attaches
 * DialogButtonAction to the two buttons. binding is the state these callbacks share, and it is
 * non-null only between onCreateView and onDestroyView.
 */
package app.ui.feedback;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;

import com.solrodor.lightmirror.mirrorapp.R;

import databinding.DialogConfirmLeaveFeedbackBinding;

import kotlin.jvm.internal.Intrinsics;

import views.ViewLookup;

public final class ConfirmLeaveFeedbackDialog extends DialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated reads it through
     * checkNotNull, so it may only be used while the view exists.
     */
    public DialogConfirmLeaveFeedbackBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConfirmLeaveFeedbackDialog dialogFragment = this;
        // With cancelable false, neither a back press nor a touch outside closes the dialog, so it
        // closes only when one of the button actions dismisses it.
        dialogFragment.setCancelable(false);
        // The window is configured here, before the layout is inflated. mDialog must already
        // exist (DialogFragment creates it before onCreateView), or checkNotNull throws.
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // requestFeature must run before any content is set.
        window.setGravity(Gravity.BOTTOM);
        // The attribute object is read here and handed back to setAttributes once the layout size
        // is set, which reapplies it to the window.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent background and MATCH_PARENT in both directions let the layout draw its own
        // backdrop.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setAttributes(windowParams);
        View root = inflater.inflate(R.layout.dialog_confirm_leave_feedback, viewGroup, false);
        // id always names the view currently being looked up, so when a lookup returns null the
        // exception below names that view; e.g. if good_button is absent, id is still
        // R.id.good_button when the chain falls through.
        int id = R.id.bg_confirm_dialog;
        LinearLayoutCompat bgConfirmDialog = (LinearLayoutCompat) ViewLookup.findChildViewById(root, R.id.bg_confirm_dialog);
        if (bgConfirmDialog != null) {
            id = R.id.good_button;
            AppCompatButton goodButton = (AppCompatButton) ViewLookup.findChildViewById(root, R.id.good_button);
            if (goodButton != null) {
                id = R.id.not_really_button;
                AppCompatButton notReallyButton = (AppCompatButton) ViewLookup.findChildViewById(root, R.id.not_really_button);
                if (notReallyButton != null) {
                    id = R.id.sub_title_text;
                    TextView subTitleText = (TextView) ViewLookup.findChildViewById(root, R.id.sub_title_text);
                    if (subTitleText != null) {
                        id = R.id.title_text;
                        TextView titleText = (TextView) ViewLookup.findChildViewById(root, R.id.title_text);
                        if (titleText != null) {
                            // The inflated root is cast to RelativeLayout, so the layout's
                            // top-level element must be one or this throws ClassCastException.
                            RelativeLayout rootLayout = (RelativeLayout)root;
                            dialogFragment.binding = new DialogConfirmLeaveFeedbackBinding(rootLayout, goodButton, notReallyButton, subTitleText);
                            Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                            return (View)rootLayout;
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; inflation then fails with the resource name
        // of the first missing view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConfirmLeaveFeedbackDialog f = this;
        // The field is read again before each button, and checkNotNull fails if onViewCreated ever
        // runs without a binding from onCreateView.
        DialogConfirmLeaveFeedbackBinding binding = f.binding;
        Intrinsics.checkNotNull(binding);
        AppCompatButton notReallyButton = binding.notReallyButton;
        Intrinsics.checkNotNullExpressionValue(notReallyButton, "binding.notReallyButton");
        // The not_really button gets index 0 (reset prefs, dismiss, finish the activity) and the
        // good button gets index 1 (dismiss only).
        ViewLookup.setOnSingleClickListener(notReallyButton, new DialogButtonAction(f, 0)::invoke);
        binding = f.binding;
        Intrinsics.checkNotNull(binding);
        AppCompatButton goodButton = binding.goodButton;
        Intrinsics.checkNotNullExpressionValue(goodButton, "binding.goodButton");
        ViewLookup.setOnSingleClickListener(goodButton, new DialogButtonAction(f, 1)::invoke);
    }

    @Override
    public final int getTheme() {
        // DialogFragment builds its Dialog with the theme returned here, so this style is the base
        // that the window calls in onCreateView adjust.
        return R.style.CustomBottomSheetDialogTheme;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ConfirmLeaveFeedbackDialog f = this;
        // Dropping the binding after the view is destroyed stops the fragment from holding the old
        // view hierarchy while the fragment itself lives on.
        f.binding = null;
    }
}
