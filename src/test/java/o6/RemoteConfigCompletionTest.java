package o6;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ab.b_2;
import l8.ResultTask;
import prefs.AppPrefs;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigCompletionTest {

    @Test
    public void completionStoresTheFlagsRemoteConfigHas() {
        Map<String, Object> values = new HashMap<>();
        values.put("banner_ads_bottom_inhome", false);
        values.put("ads_app_resume", "false");
        b_2.c().setDefaults(values);
        AppPrefs.preferences.edit().putBoolean("native_language", true).commit();

        b_2.c().a().l(new g_2(3, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppPrefs.preferences.getBoolean("banner_ads_bottom_inhome", true));
        assertFalse(AppPrefs.preferences.getBoolean("ads_app_resume", true));
        // A flag remote config has no value for keeps what was stored.
        assertTrue(AppPrefs.preferences.getBoolean("native_language", false));
    }

    @Test
    public void failedFetchWritesNothing() {
        Map<String, Object> values = new HashMap<>();
        values.put("ads_app_resume", false);
        b_2.c().setDefaults(values);
        AppPrefs.preferences.edit().remove("ads_app_resume").commit();
        ResultTask<Boolean> failed = new ResultTask<>();
        failed.setException(new IllegalStateException("offline"));

        failed.l(new g_2(3, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppPrefs.preferences.contains("ads_app_resume"));
    }
}
