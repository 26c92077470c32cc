/*
 * Pairs a button index with its dialog and runs the matching action when the button's click
 * callback invokes it with the clicked view.
 */
package app.ui.feedback;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import prefs.AppPrefs;

/**
 * Click action for the dialog buttons: index 0 resets the prefs and closes the activity,
 * any other index only dismisses the dialog.
 */
public final class DialogButtonAction extends Lambda implements Function1 {
    /**
     * Only 0 is treated specially; every other value takes the default branch.
     */
    public final int index;
    public final ConfirmLeaveFeedbackDialog dialog;

    @Override
    public final Object invoke(Object p1) {
        Unit k = Unit.INSTANCE;
        int i = this.index;
        ConfirmLeaveFeedbackDialog d = this.dialog;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter((View)p1, "it");
                // The prefs change is written through save before the dialog and the activity
                // close.
                AppPrefs.setState(0);
                AppPrefs.save();
                d.dismiss();
                // getActivity can be null once the fragment is detached; in that case only the
                // dialog is dismissed.
                Activity activity = d.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return k;
            }
            default: {
                Intrinsics.checkNotNullParameter((View)p1, "it");
                d.dismiss();
                return k;
            }

        }
    }

    public DialogButtonAction(ConfirmLeaveFeedbackDialog dialog, int i){
        super(1);
        this.index = i;
        this.dialog = dialog;
    }
}
