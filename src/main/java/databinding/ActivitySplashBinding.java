/*
 * Wraps only the splash layout's root, with no child views exposed.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of R.layout.activity_splash (root RelativeLayout).
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public ActivitySplashBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * getRoot is typed View; the RelativeLayout type is reachable through rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
