package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of R.layout.waterfall_banner_ads: the ad container, the shimmer shown while loading
 * and the divider. The banner listener casts container and shimmer.
 */
public final class BannerBinding implements ViewBinding {
    public final FrameLayout root;
    public final Object container;
    public final FrameLayout rootView;
    public final Object shimmer;
    public final View divider;

    public BannerBinding(FrameLayout root, Object container, FrameLayout rootView, Object shimmer, View divider) {
        this.root = root;
        this.container = container;
        this.rootView = rootView;
        this.shimmer = shimmer;
        this.divider = divider;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
