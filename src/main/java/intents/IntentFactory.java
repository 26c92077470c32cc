/*
 * Builds an explicit intent for WebViewActivity carrying the page under the "url" extra;
 * createIntent only forwards to webViewIntent.
 */
package intents;

import android.content.Context;
import android.content.Intent;

import com.solrodor.lightmirror.mirrorapp.ui.web_view.WebViewActivity;

/**
 * Builds the intent that opens WebViewActivity on a page.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent webViewIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The reader must use the same "url" key; renaming it on one side alone loses the page.
        intent.putExtra("url", url);
        return intent;
    }

    public static Intent createIntent(Context context, String url) {
        return webViewIntent(context, url);
    }
}
