/*
 * Opens the web screen with an intent that IntentFactory builds for a URL. It checks that the
 * screen loads that URL in its WebView with JavaScript on and a CustomWebViewClient attached. It
 * also checks that both its back button and the toolbar's up item finish the screen.
 */
package com.solrodor.lightmirror.mirrorapp.ui.web_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

import intents.IntentFactory;
import web.CustomWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String URL = "https://example.com/privacy";

    /**
     * Each test starts a fresh activity through the whole create, start and resume lifecycle, so
     * the URL has already been loaded when the assertions run.
     */
    private WebViewActivity open() {
        Intent intent = IntentFactory.createIntent(RuntimeEnvironment.getApplication(), URL);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlExtraWithScriptInItsOwnClientAndBackCloses() {
        WebViewActivity activity = open();
        WebView webView = activity.getBinding().webView;
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(URL, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadow.getWebViewClient() instanceof CustomWebViewClient);

        activity.getBinding().backBtn.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upClosesTheScreen() {
        WebViewActivity activity = open();
        // Returning true means the up item is handled rather than passed on, and handling it
        // finishes the activity.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
