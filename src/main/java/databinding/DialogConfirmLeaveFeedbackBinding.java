/*
 * Carries the confirm-leave-feedback dialog's root, its two answer buttons and its subtitle, each
 * stored as given, with no checks.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_confirm_leave_feedback; ConfirmLeaveFeedbackDialog builds it. */
public final class DialogConfirmLeaveFeedbackBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * Both answers are AppCompatButtons of one type, so passing them to the constructor in swapped
     * order compiles but exchanges the two fields.
     */
    public final AppCompatButton goodButton;
    public final AppCompatButton notReallyButton;
    public final TextView subTitleText;

    public DialogConfirmLeaveFeedbackBinding(RelativeLayout root, AppCompatButton goodButton,
            AppCompatButton notReallyButton, TextView subTitleText) {
        this.root = root;
        this.goodButton = goodButton;
        this.notReallyButton = notReallyButton;
        this.subTitleText = subTitleText;
    }

    /**
     * getRoot narrows to RelativeLayout, so the root comes back without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
