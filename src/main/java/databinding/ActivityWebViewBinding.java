/*
 * Keeps the web view screen's root, its back button and its WebView, each stored once as passed
 * in.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of R.layout.activity_web_view (root RelativeLayout).
 */
public final class ActivityWebViewBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView backBtn;
    public final WebView webView;

    public ActivityWebViewBinding(RelativeLayout rootView, ImageView backBtn, WebView webView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.webView = webView;
    }

    /**
     * getRoot is declared as View, so code needing the RelativeLayout type reads rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
