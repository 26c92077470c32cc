/*
 * Exercises RemoteAdFlagsListener, which copies flag values into AppPrefs once a task finishes.
 * Each test sets defaults, attaches the listener to a finished task and idles the main looper so
 * the queued callback runs before the asserts. One test shows that only keys with a value are
 * written, and the other shows that a failed task writes nothing.
 */
package com.solrodor.lightmirror.mirrorapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ab.b_2;
import l8.ResultTask;
import prefs.AppPrefs;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigCompletionTest {

    @Before
    public void flushAppStartFetch() {
        // Start-up may already have queued its own completion. Running it first keeps it from
        // landing later and overwriting what a test wrote.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void completionStoresOnlyTheFlagsRemoteConfigHas() {
        // Only the banner flag has a value. The ads_app_resume key, preset to true below, must
        // stay true, which shows that keys without a value are left alone.
        b_2.c().setDefaults(Collections.singletonMap("banner_ads_bottom_inhome", false));
        AppPrefs.preferences.edit().putBoolean("ads_app_resume", true).commit();
        b_2.c().a().l(new RemoteAdFlagsListener(3, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPrefs.preferences.getBoolean("banner_ads_bottom_inhome", true));
        assertTrue(AppPrefs.preferences.getBoolean("ads_app_resume", false));
    }

    @Test
    public void failedFetchWritesNothing() {
        b_2.c().setDefaults(Collections.singletonMap("ads_app_resume", false));
        // This task is failed by hand before the listener is attached. A default for
        // ads_app_resume exists, so its absence afterwards proves the failure branch writes
        // nothing at all.
        ResultTask<Boolean> failed = new ResultTask<>();
        failed.setException(new IllegalStateException("offline"));
        failed.l(new RemoteAdFlagsListener(3, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPrefs.preferences.contains("ads_app_resume"));
    }
}
