/*
 * Keeps the rate-now dialog's root, its two buttons and its title, each stored as given.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/** Views of dialog_rate_now. kind is the merged-binding tag the caller passes (0). */
public final class RateNowBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatButton goodButton;
    public final AppCompatButton notReallyButton;
    public final TextView titleText;

    public RateNowBinding(RelativeLayout root, AppCompatButton goodButton, AppCompatButton notReallyButton,
            TextView titleText, int kind) {
        this.root = root;
        this.goodButton = goodButton;
        this.notReallyButton = notReallyButton;
        this.titleText = titleText;
    }

    /**
     * getRoot is typed View, so the RelativeLayout type stays on root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
