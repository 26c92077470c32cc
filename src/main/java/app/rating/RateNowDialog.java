/*
 * Shows a bottom-anchored, non-cancelable prompt whose title is a rate-now text above the app
 * name, with two buttons. onCreateView looks up five views, builds the binding and returns the
 * root. onViewCreated then reads that binding to set the title, wire the buttons to
 * RateUsClickListener modes 0 and 1, and install the mode-0 DismissKeyListener. onDestroyView
 * clears the binding, so the binding is usable only between those two callbacks.
 */
package app.rating;

import views.ViewLookup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;

import com.solrodor.lightmirror.mirrorapp.R;

import databinding.RateNowBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RateNowDialog extends DialogFragment {
    public static final int DEFAULT_STATE;
    /**
     * Set in onCreateView; onViewCreated asserts it non-null three times with checkNotNull, which
     * throws if the view was never created.
     */
    public RateNowBinding binding;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    @Override
    public final int getTheme() {
        return R.style.CustomBottomSheetDialogTheme;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The dialog can be null, and then no back-key listener is set.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Since onCreateView calls setCancelable(false), the back key does not cancel the
            // dialog by itself; this listener is what dismisses it on back.
            dialog.setOnKeyListener(new DismissKeyListener(this, 0));
        }
        RateNowBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Joins the two strings with a newline, so the app name sits on its own line under the
        // title text.
        String str = getString(R.string.text_title_rate_now) + "\n" + getString(R.string.app_name);
        TextView textView = binding.titleText;
        textView.setText(str);

        RateNowBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        AppCompatButton appCompatButton = binding2.notReallyButton;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.notReallyButton");
        // Mode 0 starts FeedbackActivity and then dismisses this dialog.
        ViewLookup.setOnSingleClickListener(appCompatButton, new RateUsClickListener(this, 0)::invoke);

        RateNowBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        AppCompatButton appCompatButton2 = binding3.goodButton;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "binding.goodButton");
        // Mode 1 shows a new RatingDialog in the parent fragment manager and then dismisses this
        // dialog.
        ViewLookup.setOnSingleClickListener(appCompatButton2, new RateUsClickListener(this, 1)::invoke);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup viewGroup,
            Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Outside touches and back no longer cancel the dialog; back is handled by the key
        // listener set in onViewCreated.
        setCancelable(false);
        Dialog dialog = getDialog();
        // The dialog and its window must already exist here, otherwise checkNotNull throws.
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // With the transparent background, only the inflated layout is visible.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setAttributes(attributes);

        // Inflated without attaching to the container; the returned root becomes the dialog's
        // content.
        View view = inflater.inflate(R.layout.dialog_rate_now, viewGroup, false);
        // id always holds the view currently being looked up, so when a lookup returns null it
        // still names that view at the throw below; for example, if good_button is missing, the
        // message names R.id.good_button.
        int id = R.id.bg_rating_now;
        LinearLayoutCompat linearLayoutCompat =
                (LinearLayoutCompat) ViewLookup.findChildViewById(view, id);
        if (linearLayoutCompat != null) {
            id = R.id.good_button;
            AppCompatButton appCompatButton =
                    (AppCompatButton) ViewLookup.findChildViewById(view, id);
            if (appCompatButton != null) {
                id = R.id.icon_mood_3;
                ImageView imageView =
                        (ImageView) ViewLookup.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.not_really_button;
                    AppCompatButton appCompatButton2 =
                            (AppCompatButton) ViewLookup.findChildViewById(view, id);
                    if (appCompatButton2 != null) {
                        id = R.id.title_text;
                        TextView textView =
                                (TextView) ViewLookup.findChildViewById(view, id);
                        if (textView != null) {
                            // The layout's root must be a RelativeLayout, otherwise this cast
                            // throws ClassCastException.
                            RelativeLayout root = (RelativeLayout) view;
                            this.binding = new RateNowBinding(root, appCompatButton, appCompatButton2, textView, 0);
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached as soon as any of the five lookups returns null; the remaining lookups are
        // skipped.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so the binding is non-null only from onCreateView until onDestroyView.
        this.binding = null;
    }
}
