/*
 * Checks that after the application's onCreate, BasePrefs and util.AppPrefs share one
 * SharedPreferences object. That object holds the language set beforehand and a positive install
 * time. The test also checks that util.AppPrefs.commit sets the feedback-sent flag in the file
 * named fenvano_base.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solrodor.lightmirror.mirrorapp.MirrorApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class BasePrefsTest {

    @Test
    public void whatTheApplicationWritesIsWhatTheFeedbackCodeReads() {
        MirrorApplication application = (MirrorApplication) RuntimeEnvironment.getApplication();
        AppPrefs.setLanguage("de");
        // BasePrefs.preferences is cleared first, so the assertSame shows that onCreate bound it
        // again.
        BasePrefs.preferences = null;
        application.onCreate();

        assertSame(BasePrefs.preferences, util.AppPrefs.preferences);
        assertEquals("de", util.AppPrefs.preferences.getString("lang", ""));
        // installAt's declared default is the fallback, so a result above 0 shows a time was
        // stored.
        long installAt = util.AppPrefs.preferences.getLong("install_at", ((Number) util.AppPrefs.installAt.defaultValue).longValue());
        assertTrue(installAt > 0L);
        // The feedback send marks the file the application bound.
        util.AppPrefs.commit();
        assertTrue(application.getSharedPreferences("fenvano_base", Context.MODE_PRIVATE).getBoolean("is_feedback_sent", false));
    }
}
