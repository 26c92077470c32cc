/*
 * Checks that the language stored in AppPrefs reaches both the activity's resources and the
 * application context's resources once a screen is created. French is the example, and the first
 * configured locale is the one read.
 */
package base;

import static org.junit.Assert.assertEquals;

import com.solrodor.lightmirror.mirrorapp.ui.web_view.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void screensUseTheStoredLanguage() {
        AppPrefs.setLanguage("fr");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", activity.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
