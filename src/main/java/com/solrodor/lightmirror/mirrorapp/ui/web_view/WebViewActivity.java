/*
 * Shows a web page in a WebView, using the "url" and "title" extras from the starting intent.
 * inflateBinding checks that the back button and the WebView exist and passes both to the binding.
 * initViews then sets up the page, the title and the up arrow. Pressing either the back button's
 * handler path or the action-bar home item ends the activity.
 */
package com.solrodor.lightmirror.mirrorapp.ui.web_view;

import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import com.solrodor.lightmirror.mirrorapp.R;

import databinding.ActivityWebViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.feedback.ViewClickHandler;

import views.ViewLookup;

import web.CustomWebViewClient;

public final class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {
    public static final int INITIAL_STATE = 0;

    @Override
    public final ViewBinding inflateBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        int id;
        // Every listed child view has to exist in the inflated layout
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.web_view;
            WebView webView = (WebView) ViewLookup.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            return new ActivityWebViewBinding((RelativeLayout) rootView, backBtn, webView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        getBinding().backBtn.setOnClickListener(new ViewClickHandler(5, this));
        // With no "url" extra, JavaScript and the client are never set up and no page is loaded.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            getBinding().webView.getSettings().setJavaScriptEnabled(true);
            // Installing a WebViewClient makes that client decide how links are handled, instead
            // of them being passed to an outside browser.
            getBinding().webView.setWebViewClient(new CustomWebViewClient());
            getBinding().webView.loadUrl(url);
        }
        String title = getIntent().getStringExtra("title");
        // A missing "title" extra leaves the action bar's current title unchanged.
        if (title != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
        // The up arrow is shown whether or not any extras were present. Tapping it arrives in
        // onOptionsItemSelected as android.R.id.home.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

}
