/*
 * Exercises TaggedRunnable, whose run() acts on a target object in a way chosen by an integer
 * kind. Each test builds a target for a kind, runs it through the run helper and checks the effect
 * through the shared log, a counter or the target's state. Several kinds are run twice, or again
 * after a change of state, to show that the repeat does nothing or throws. The last test needs a
 * set-up MainActivity, an ad pool pumped until ready and a PurchaseManager with an error listener
 * attached.
 */
package androidx.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.airbnb.lottie.LottieResult;
import com.fenvano.ads.openapp.AppOpenManager;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;
import com.solrodor.lightmirror.mirrorapp.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import adload.AdPoolStatus;
import ads.AdsTestSupport;
import app.ads.AdPool;
import app.billing.PurchaseManager;
import app.camera.BillingErrorEvent;
import app.camera.v1_2;
import app.camera.w_2;
import app.camera.x_2;
import app.camera.y_2;
import appopen.AppOpenAdUnit;
import callbacks.BillingEventHandler;
import databinding.MainBinding;
import errors.BillingErrorType;

@RunWith(RobolectricTestRunner.class)
public class TaggedRunnableTest {
    /**
     * Every test's callbacks append here in call order, so a single assertEquals on the whole list
     * checks both which callbacks ran and how often. JUnit makes a new test instance per test
     * method, so the list starts empty in each test.
     */
    private final List<Object> log = new ArrayList<>();

    /**
     * Activity whose only addition is a count of onCreateOptionsMenu calls, so the effect of kind
     * 0 shows as the count going up by exactly one.
     */
    public static class MenuActivity extends ComponentActivity {
        int menuBuilds;

        @Override
        protected void onCreate(android.os.Bundle state) {
            // The theme is set before super.onCreate because a theme must be in place before the
            // activity's window is created.
            setTheme(android.R.style.Theme_Material_Light);
            super.onCreate(state);
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // Pre-increment records this build, and the comparison returns true for every count
            // these tests reach, so the menu counts as shown.
            return ++menuBuilds > 0;
        }
    }

    /**
     * A new TaggedRunnable is built for each call and run synchronously on the test thread, so its
     * direct effects can be checked on the very next line.
     */
    private static void run(int kind, Object target) {
        new TaggedRunnable(kind, target).run();
    }

    @Test
    public void activityKindsRebuildMenuReportDrawnOnceAndGoBack() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Drains main-looper work left by setup() so that the baseline count is not changed
        // afterwards by tasks still queued.
        shadowOf(Looper.getMainLooper()).idle();
        int builds = activity.menuBuilds;
        run(0, activity);
        // Any main-looper work that kind 0 queued runs here, before the count is compared with the
        // baseline plus one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(builds + 1, activity.menuBuilds);

        // With reporterCount at 1 the first run logs nothing. At 0 the next run logs "drawn", and
        // a further run adds nothing, so the list holds exactly one entry.
        k_2 reporter = new k_2(() -> log.add("drawn"));
        reporter.reporterCount = 1;
        run(1, reporter);
        reporter.reporterCount = 0;
        run(1, reporter);
        run(1, reporter);
        assertEquals(List.of("drawn"), log);

        // The dialog is shown first so that kind 2 has something to close; afterwards it must no
        // longer be showing.
        q_2 dialog = new q_2(activity);
        dialog.show();
        run(2, dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cameraKindsOpenForwardAndTearDownOnce() throws Exception {
        y_2 camera = new y_2(6);
        x_2 state = new x_2(camera);
        // activeResuming is set and reopen.T points at state, which wraps camera, so kind 4
        // reaches the camera and records a forced open.
        state.activeResuming = true;
        w_2 reopen = new w_2(null, null, false);
        reopen.T = state;
        run(4, reopen);
        assertTrue(camera.lastOpenForced);
        // Only a reopening camera may be reopened; a cancelled reopen does nothing.
        assertThrows(IllegalStateException.class, () -> run(4, reopen));
        // With R set to true the third kind-4 run returns without throwing. The later openAttempts
        // of 1 shows that neither this run nor the failed one opened the camera again.
        reopen.R = true;
        run(4, reopen);
        y_2 pending = new y_2(2);
        // Two kind-17 runs on the same pending target open it only once, as the openAttempts check
        // below confirms.
        run(17, new app.camera.t_2(pending));
        run(17, new app.camera.t_2(pending));
        assertEquals(1, camera.openAttempts);
        assertEquals(1, pending.openAttempts);

        // Kinds 3, 5, 10 and 11 each call their wrapped Runnable once. Kind 15 calls processing's
        // two runnables in order on its first run and neither on its second. Kind 18 calls view.g
        // once across two runs.
        run(3, new z.f_2(() -> log.add(3)));
        run(5, new app.camera.l0_2(() -> log.add(5)));
        run(10, new app.camera.x1_2(() -> log.add(10)));
        run(11, new t.z_2(() -> log.add(11)));
        y.w0_2 processing = new y.w0_2(() -> log.add("reader"), new android.view.Surface(new android.graphics.SurfaceTexture(0)), () -> log.add("output"));
        run(15, processing);
        run(15, processing);
        h0.r_2 view = new h0.r_2();
        view.g = () -> log.add("released");
        run(18, view);
        run(18, view);
        assertEquals(List.of(3, 5, 10, 11, "reader", "output", "released"), log);

        // getFuture hands its Completer to the list before it returns, so get(0) exists on the
        // next line. Kind 12 completes it with null.
        List<CallbackToFutureAdapter.Completer<Object>> completer = new ArrayList<>();
        Future<Object> future = CallbackToFutureAdapter.getFuture(completer::add);
        run(12, completer.get(0));
        assertNull(future.get());
        v1_2 session = new v1_2();
        // Kind 6 takes a set of sessions and kind 9 a single session; the recorded events show the
        // close coming before the finish.
        run(6, new LinkedHashSet<>(List.of(session)));
        run(9, session);
        assertEquals(List.of("closed", "finished"), session.events);
        java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
        run(13, executor);
        assertTrue(executor.isShutdown());
        HandlerThread thread = new HandlerThread("camera");
        thread.start();
        // getLooper blocks until the thread has prepared its looper, so kind 14 acts on a thread
        // that is already looping. The join, capped at 2000 ms, then lets the assertion see that
        // the thread has ended.
        thread.getLooper();
        run(14, thread);
        thread.join(2000);
        assertFalse(thread.isAlive());
        // Kind 16 receives the FutureTask wrapped in g1_2 and must leave it cancelled.
        Future<Object> task = new java.util.concurrent.FutureTask<>(() -> null);
        run(16, new y.g1_2(task));
        assertTrue(task.isCancelled());
    }

    @Test
    public void lottieResultGoesToSuccessOrFailureListeners() {
        o3.e0_2 task = new o3.e0_2();
        // List a gets success handlers and list b gets failure handlers. Because d is still unset,
        // the first run logs nothing.
        task.a.add(value -> log.add("ok " + value));
        task.b.add(error -> log.add(((Throwable) error).getMessage()));
        run(19, task);
        task.d = new o3.c0_2(new LottieResult<>("composition"));
        run(19, task);
        task.d = new o3.c0_2(new LottieResult<>(new IllegalStateException("bad json")));
        run(19, task);
        // With no failure handlers left, the last run's error reaches nothing, so the log keeps
        // only the two earlier entries.
        task.b.clear();
        run(19, task);
        assertEquals(List.of("ok composition", "bad json"), log);
    }

    @Test
    public void pickerAndFirebaseKindsClearRunSaveAndFinish() {
        s5.g_2 adapter = new s5.g_2();
        // Kind 20 must empty list i and fire the onChanged hook exactly once, which accounts for
        // the single "changed" in the final log.
        adapter.i.add("photo");
        adapter.a.onChanged = () -> log.add("changed");
        run(20, adapter);
        assertTrue(adapter.i.isEmpty());
        // Runnable::run as the executor makes the worker's task finish inside run(), so runs can
        // be checked at once.
        n6.j_2 worker = new n6.j_2(new o6.k_2(Runnable::run));
        run(21, worker);
        assertEquals(1, worker.runs);
        ta.c_2 installations = new ta.c_2();
        run(22, installations);
        assertEquals(1, installations.registrations);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("queue", Context.MODE_PRIVATE);
        // Kind 23 writes each queued entry followed by the separator: ["a", "b"] with "," gives
        // "a,b,", trailing comma included.
        app.camera.g1_2 queue = new app.camera.g1_2(prefs, "topics", ",");
        queue.V.addAll(List.of("a", "b"));
        run(23, queue);
        assertEquals("a,b,", prefs.getString("topics", null));
        xa.e0_2 request = new xa.e0_2(new Intent("com.google.firebase.MESSAGING_EVENT"));
        run(24, request);
        assertTrue(request.b.getTask().isSuccessful());
        assertEquals(List.of("changed"), log);
    }

    @Test
    public void appKindsHideTheHintPreloadTheAdAndReportDisconnects() throws Exception {
        // The permission is granted before MainActivity is set up, so the activity is created with
        // camera permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainBinding binding = (MainBinding) main.getBinding();
        // Starting from 1, the first kind-25 run brings tapCount to 2 and leaves the label
        // visible. The second brings it to 3 and makes both hint views INVISIBLE.
        main.tapCount = 1;
        binding.hintView.setVisibility(View.VISIBLE);
        binding.hintLabel.setVisibility(View.VISIBLE);
        run(25, main);
        assertEquals(View.VISIBLE, binding.hintLabel.getVisibility());
        run(25, main);
        assertEquals(3, main.tapCount);
        assertEquals(View.INVISIBLE, binding.hintLabel.getVisibility());
        assertEquals(View.INVISIBLE, binding.hintView.getVisibility());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // With no pool set, kind 26 must return without failing. With a pool set, it starts a
        // load, and pumpUntil polls, within a bound, until the pool reports Ready.
        AppOpenManager.adPool = null;
        run(26, splash);
        AdPool pool = new AdPool(new AppOpenAdUnit[]{new AppOpenAdUnit()}, true);
        AppOpenManager.adPool = pool;
        run(26, splash);
        AdsTestSupport.pumpUntil(() -> pool.combinedState() == AdPoolStatus.Ready, 10);
        assertEquals(AdPoolStatus.Ready, pool.combinedState());
        // The pool is static, so it is cleared here to keep it from reaching other tests.
        AppOpenManager.adPool = null;

        PurchaseManager manager = new PurchaseManager(main, "");
        manager.listener = new BillingEventHandler(main, 1) {
            @Override
            public void onError(PurchaseManager m, BillingErrorEvent event) {
                log.add(event.type + " " + event.message + " " + event.responseCode);
            }
        };
        // Each of kinds 7, 8 and 27, run on a wrapper around the same manager, sends one error to
        // the listener. The first is a disconnect carrying response code 99.
        for (int kind : new int[]{7, 8, 27}) {
            run(kind, new i7.k_2(manager));
        }
        assertEquals(3, log.size());
        assertEquals(BillingErrorType.CLIENT_DISCONNECTED + " Billing service: disconnected 99", log.get(0));
    }
}
