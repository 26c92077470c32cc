/*
 * Holds a dialog's views as fields, so code reaches them directly instead of looking each one up.
 * getRoot hands back the outer LinearLayout, as ViewBinding requires.
 */
package banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of dialog_permision_denied (PermissionDialog). */
public final class BannerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView actionView;
    public final ImageView imageView;
    public final TextView detailView;
    public final TextView titleView;

    /**
     * The views are stored exactly as given, and nothing here checks them for null.
     */
    public BannerBinding(LinearLayout rootView, TextView actionView, ImageView imageView, TextView detailView,
            TextView titleView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.imageView = imageView;
        this.detailView = detailView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
