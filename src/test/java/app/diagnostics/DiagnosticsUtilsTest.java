/*
 * Exercises several helpers on the shared DiagnosticsUtils.primary instance: colour parsing from a
 * token reader, Bundle result extraction, the analytics component lookup, running DataStore
 * migrations, logging under the FirebaseCrashlytics tag, the feedback screen's logcat dump, and
 * CardView radius and padding updates. Most tests pass small anonymous implementations of the
 * interfaces the helpers take. These implementations record calls into arrays or lists, so the
 * assertions check side effects as well as results. The logcat test switches a shared preference
 * on and restores it in a finally block.
 */
package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Color;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsUtilsTest {
    private final DiagnosticsUtils utils = DiagnosticsUtils.primary;

    /**
     * Before beginArray the reader reports token 1, then 7 while values remain and 2 after the
     * last one. nextDouble walks the values in order.
     */
    private static z3.TokenReader reader(double... values) {
        return new z3.TokenReader() {
            int next = -1;
            public int peekToken() { return next < 0 ? 1 : next < values.length ? 7 : 2; }
            public void beginArray() { next = 0; }
            public void endArray() {}
            public double nextDouble() { return values[next++]; }
        };
    }

    @Test
    public void parsesColoursFiltersRpcBundlesAndMakesTheConnector() throws Exception {
        // 0.2, 0.4 and 0.6 times 255 give 51, 102 and 153, and alpha 0.5 times 255 is 127.5, which
        // comes out as 127.
        assertEquals(Color.argb(127, 51, 102, 153), utils.parse(reader(0.2, 0.4, 0.6, 0.5), 1f));
        Bundle reply = new Bundle();
        assertSame(reply, utils.extractResult(reply).getResult());
        // Once the bundle carries a google.messenger entry, extractResult yields a null result
        // instead of the bundle itself.
        reply.putString("google.messenger", "m");
        assertNull(utils.extractResult(reply).getResult());
        assertSame(utils.getComponents(analyticsContainer()), analytics.events.AnalyticsEventLogger.instance);
    }

    private static androidx.datastore.core.DataMigration<Object> migration(List<String> log, String name, boolean applies) {
        return new androidx.datastore.core.DataMigration<Object>() {
            // shouldMigrate answers with applies, so the migration named x neither migrates nor
            // cleans up.
            public Object shouldMigrate(Object data, Continuation c) { return applies; }
            public Object migrate(Object data, Continuation c) { return data + name; }
            public Object cleanUp(Continuation c) {
                log.add(name);
                // Each cleanUp records its name before throwing, so the log shows which cleanups
                // still ran after an earlier one failed.
                throw new IllegalStateException(name);
            }
        };
    }

    @Test
    public void everyCleanUpRunsAndTheFirstFailureIsRethrown() {
        List<String> log = new ArrayList<>();
        Object[] data = new Object[1];
        // The api runs the producer on the starting value "v" and keeps what it returns, so
        // data[0] holds the chained migrate results.
        r1.MigrationApi api = (producer, c) -> data[0] = producer.invoke("v", (Continuation) c);
        List<Object> migrations = Arrays.asList(migration(log, "a", true), migration(log, "x", false), migration(log, "b", true));
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, c) -> DiagnosticsUtils.invokeAll(utils, migrations, api, (Continuation) c)));
        // The failure from a is thrown, and b's failure rides along as its suppressed exception.
        assertEquals("b", e.getSuppressed()[0].getMessage());
        // "v" + "a" + "b" gives "vab": a and b apply in list order and x is skipped.
        assertEquals("vab", data[0]);
        assertEquals(Arrays.asList("a", "b"), log);
    }

    @Test
    public void crashLoggerWritesWarningsAndOnlyTheLowerLevelsItsTagEnables() {
        // Enabling DEBUG for the tag lets debug messages through but filters out verbose, which
        // sits below DEBUG. The warning is written regardless.
        org.robolectric.shadows.ShadowLog.setLoggable("FirebaseCrashlytics", android.util.Log.DEBUG);
        utils.logWarning("slow frame", new java.io.IOException("disk"));
        utils.logDebug("frame saved");
        utils.logVerbose("pixel read");
        List<String> messages = new ArrayList<>();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("FirebaseCrashlytics")) {
            messages.add(item.type + item.msg);
        }
        assertEquals(Arrays.asList(android.util.Log.WARN + "slow frame", android.util.Log.DEBUG + "frame saved"), messages);
    }

    @Test
    public void feedbackScreenDumpsTheLogcatBufferIntoTheCacheFile() throws Exception {
        // collect_logcat has to be on before the activity starts for the dump to be written.
        util.AppPrefs.preferences.edit().putBoolean("collect_logcat", true).commit();
        try {
            android.app.Activity activity = org.robolectric.Robolectric.buildActivity(
                    com.fenvano.baseapp.ui.rate_us.feedback.FeedbackActivity.class).setup().get();
            java.nio.file.Path log = new java.io.File(activity.getCacheDir(), "log.txt").toPath();
            // src/test/bin/logcat answers for the device's logcat
            String expected = "logcat -d\nI/Mirror: preview started\n";
            // The dump arrives asynchronously, so the loop polls up to 500 times, 10 ms apart,
            // until the file exists with exactly the expected text.
            for (int i = 0; i < 500 && !(java.nio.file.Files.exists(log) && expected.equals(java.nio.file.Files.readString(log))); i++) {
                Thread.sleep(10);
            }
            assertEquals(expected, java.nio.file.Files.readString(log));
        } finally {
            // Resetting the flag in finally keeps it off for later tests even when an assertion
            // fails.
            util.AppPrefs.preferences.edit().putBoolean("collect_logcat", false).commit();
        }
    }

    /** A served component container holding the app's one FirebaseAnalytics. */
    static com.google.firebase.components.ComponentContainer analyticsContainer() {
        // The runtime runs work on the calling thread, and its only component is the object from
        // t9.a_2.a(), registered as FirebaseAnalytics.
        return new com.google.firebase.components.ComponentRuntime(Runnable::run, java.util.Collections.emptyList(),
                com.google.firebase.components.Component.of(t9.a_2.a(), com.google.firebase.analytics.FirebaseAnalytics.class));
    }

    @Test
    public void cardRadiusUpdatesTheDrawableOnceAndPadsOnlyWithCompatPadding() {
        androidx.cardview.widget.CardView card = new androidx.cardview.widget.CardView(org.robolectric.RuntimeEnvironment.getApplication());
        int[] invalidations = new int[1];
        // Overriding invalidateSelf counts redraw requests, so the test can tell whether
        // updateRadius changed the drawable.
        l0.CardDrawable drawable = new l0.CardDrawable(Color.WHITE, 2f, 3f) {
            @Override
            public void invalidateSelf() {
                invalidations[0]++;
            }
        };
        int[] padding = new int[4];
        com.google.android.gms.internal.measurement.CardHolder holder = new com.google.android.gms.internal.measurement.CardHolder() {
            public android.graphics.drawable.Drawable getBackground() { return drawable; }
            public android.view.View getCardView() { return card; }
            public boolean overlapsCorners() { return true; }
            public void applyPadding(int left, int top, int right, int bottom) {
                padding[0] = left; padding[1] = top; padding[2] = right; padding[3] = bottom;
            }
        };
        // With compat padding on and overlapping corners, the insets come from the radius and the
        // 3f value and are rounded up.
        card.setUseCompatPadding(true);
        utils.updateRadius(holder, 10f);
        assertEquals(10f, drawable.getRadius(), 0f);
        assertEquals(1, invalidations[0]);
        // 10 + (1 - cos 45) * 3 = 10.88 and 10 * 1.5 + (1 - cos 45) * 3 = 15.88, both rounded up.
        assertEquals(Arrays.asList(11, 16, 11, 16), Arrays.asList(padding[0], padding[1], padding[2], padding[3]));
        // Applying the same radius again must not invalidate the drawable.
        utils.updateRadius(holder, 10f);
        assertEquals(1, invalidations[0]);
        card.setUseCompatPadding(false);
        // Turning compat padding off invalidates again, even at the same radius, and zeroes all
        // four padding sides.
        utils.updateRadius(holder, 10f);
        assertEquals(2, invalidations[0]);
        assertEquals(Arrays.asList(0, 0, 0, 0), Arrays.asList(padding[0], padding[1], padding[2], padding[3]));
    }
}
