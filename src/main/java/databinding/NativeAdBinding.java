package databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The native ad include of activity_language (layout_native_language): its root holds the shimmer
 * and the NativeAdView.
 */
public final class NativeAdBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout adNativeContainer;

    public NativeAdBinding(FrameLayout rootView, FrameLayout adNativeContainer) {
        this.rootView = rootView;
        this.adNativeContainer = adNativeContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
