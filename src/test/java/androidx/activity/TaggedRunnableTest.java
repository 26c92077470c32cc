package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Menu;
import android.view.Surface;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.airbnb.lottie.LottieResult;
import com.fenvano.ads.openapp.AppOpenManager;
import com.google.common.util.concurrent.ListenableFuture;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;
import com.solrodor.lightmirror.mirrorapp.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import adload.AdPoolStatus;
import ads.AdsTestSupport;
import app.ads.AdPool;
import app.billing.PurchaseManager;
import app.camera.BillingErrorEvent;
import app.camera.g1_2;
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
    private final List<String> log = new ArrayList<>();

    public static class MenuActivity extends j_2 {
        int menuBuilds;

        @Override
        protected void onCreate(android.os.Bundle state) {
            setTheme(android.R.style.Theme_Material_Light);
            super.onCreate(state);
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            menuBuilds++;
            return true;
        }
    }

    private static void run(int kind, Object target) {
        new TaggedRunnable(kind, target).run();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activityKindsRebuildMenuReportDrawnOnceAndGoBack() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        int builds = activity.menuBuilds;
        run(0, activity);
        idle();
        assertEquals(builds + 1, activity.menuBuilds);

        k_2 reporter = new k_2(() -> log.add("drawn"));
        reporter.reporterCount = 1;
        run(1, reporter);
        reporter.reporterCount = 0;
        run(1, reporter);
        run(1, reporter);
        assertEquals(Arrays.asList("drawn"), log);

        q_2 dialog = new q_2(activity);
        dialog.show();
        run(2, dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void scheduledReopenAndOpenAvailableChooseHowTheCameraOpens() {
        y_2 camera = new y_2(6);
        x_2 state = new x_2(camera);
        state.activeResuming = true;
        w_2 reopen = new w_2(null, null, false);
        reopen.T = state;
        run(4, reopen);
        assertEquals(1, camera.openAttempts);
        assertTrue(camera.lastOpenForced);

        camera.m0 = 6;
        state.activeResuming = false;
        run(4, reopen);
        assertFalse(camera.lastOpenForced);
        // Only a camera that is reopening may be reopened; a cancelled reopen does nothing.
        assertThrows(IllegalStateException.class, () -> run(4, reopen));
        reopen.R = true;
        run(4, reopen);
        assertEquals(2, camera.openAttempts);

        y_2 pending = new y_2(2);
        run(17, new app.camera.t_2(pending));
        assertEquals(1, pending.openAttempts);
        assertFalse(pending.lastOpenForced);
        run(17, new app.camera.t_2(pending));
        assertEquals(1, pending.openAttempts);
    }

    @Test
    public void cameraForwardingKindsCallTheirTarget() throws Exception {
        run(3, new z.f_2(() -> log.add("3")));
        run(5, new app.camera.l0_2(() -> log.add("5")));
        run(10, new app.camera.x1_2(() -> log.add("10")));
        run(11, new t.z_2(() -> log.add("11")));
        assertEquals(Arrays.asList("3", "5", "10", "11"), log);

        n0.j_2[] completer = new n0.j_2[1];
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(c -> completer[0] = new n0.j_2(c));
        run(12, completer[0]);
        assertTrue(future.isDone());
        assertNull(future.get());

        v1_2 first = new v1_2();
        v1_2 second = new v1_2();
        run(6, new LinkedHashSet<>(Arrays.asList(first, second)));
        run(9, second);
        assertEquals(Arrays.asList("closed"), first.events);
        assertEquals(Arrays.asList("closed", "finished"), second.events);
    }

    @Test
    public void teardownKindsStopThreadsFuturesAndSurfacesOnce() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        run(13, executor);
        assertTrue(executor.isShutdown());

        HandlerThread thread = new HandlerThread("camera");
        thread.start();
        thread.getLooper();
        run(14, thread);
        thread.join(2000);
        assertFalse(thread.isAlive());

        Surface surface = new Surface(new SurfaceTexture(0));
        y.w0_2 processing = new y.w0_2(() -> log.add("reader"), surface, () -> log.add("output"));
        run(15, processing);
        run(15, processing);
        assertTrue(processing.l);
        assertFalse(surface.isValid());
        assertEquals(Arrays.asList("reader", "output"), log);

        FutureTask<Object> task = new FutureTask<>(() -> null);
        run(16, new y.g1_2(task));
        assertTrue(task.isCancelled());

        h0.r_2 view = new h0.r_2();
        view.g = () -> log.add("released");
        run(18, view);
        run(18, view);
        assertNull(view.g);
        assertEquals(3, log.size());
    }

    @Test
    public void lottieResultGoesToSuccessOrFailureListeners() {
        o3.e0_2 task = new o3.e0_2();
        task.a.add(value -> log.add("ok " + value));
        task.b.add(error -> log.add("failed " + ((Throwable) error).getMessage()));
        task.b.add(error -> log.add("failed again"));
        run(19, task);
        task.d = new o3.c0_2(new LottieResult<>("composition"));
        run(19, task);
        task.d = new o3.c0_2(new LottieResult<>(new IllegalStateException("bad json")));
        run(19, task);
        assertEquals(Arrays.asList("ok composition", "failed bad json", "failed again"), log);

        task.b.clear();
        run(19, task);
        assertEquals(3, log.size());
    }

    @Test
    public void pickerAndFirebaseKindsClearSaveAndFinish() throws Exception {
        s5.g_2 adapter = new s5.g_2();
        adapter.i.add("photo");
        adapter.a.onChanged = () -> log.add("changed");
        run(20, adapter);
        assertTrue(adapter.i.isEmpty());

        n6.j_2 worker = new n6.j_2(new o6.k_2(Runnable::run));
        run(21, worker);
        assertEquals(1, worker.runs);

        ta.c_2 installations = new ta.c_2();
        installations.lastForceRefresh = true;
        run(22, installations);
        assertEquals(1, installations.registrations);
        assertFalse(installations.lastForceRefresh);

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("queue", Context.MODE_PRIVATE);
        g1_2 queue = new g1_2(prefs, "topics", ",");
        queue.V.add("a");
        queue.V.add("b");
        run(23, queue);
        assertEquals("a,b,", prefs.getString("topics", null));

        xa.e0_2 request = new xa.e0_2(new Intent("com.google.firebase.MESSAGING_EVENT"));
        run(24, request);
        assertTrue(request.b.getTask().isSuccessful());
        assertNull(request.b.getTask().getResult());
        assertEquals(Arrays.asList("changed"), log);
    }

    @Test
    public void mainHintHidesFromTheThirdRunWhenTheHintIsHidden() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MainBinding binding = (MainBinding) activity.getBinding();
        activity.tapCount = 1;
        binding.hintLabel.setVisibility(View.VISIBLE);
        binding.hintView.setVisibility(View.INVISIBLE);
        run(25, activity);
        assertEquals(2, activity.tapCount);
        assertEquals(View.VISIBLE, binding.hintLabel.getVisibility());

        binding.hintView.setVisibility(View.VISIBLE);
        run(25, activity);
        assertEquals(View.VISIBLE, binding.hintLabel.getVisibility());

        binding.hintView.setVisibility(View.INVISIBLE);
        run(25, activity);
        assertEquals(4, activity.tapCount);
        assertEquals(View.INVISIBLE, binding.hintLabel.getVisibility());
        assertEquals(View.INVISIBLE, binding.hintView.getVisibility());
    }

    @Test
    public void splashPreloadLoadsTheAppOpenPoolWhenThereIsOne() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        AppOpenManager.adPool = null;
        run(26, splash);
        assertNull(AppOpenManager.adPool);

        AdPool pool = new AdPool(new AppOpenAdUnit[]{new AppOpenAdUnit()}, true);
        AppOpenManager.adPool = pool;
        assertFalse(pool.combinedState() == AdPoolStatus.Ready);
        run(26, splash);
        AdsTestSupport.pumpUntil(() -> pool.combinedState() == AdPoolStatus.Ready, 10);
        assertEquals(AdPoolStatus.Ready, pool.combinedState());
        AppOpenManager.adPool = null;
    }

    @Test
    public void billingDisconnectReachesTheListenerAsClientDisconnected() {
        PurchaseManager manager = new PurchaseManager(RuntimeEnvironment.getApplication(), "");
        List<BillingErrorEvent> events = new ArrayList<>();
        manager.listener = new BillingEventHandler(RuntimeEnvironment.getApplication(), 0) {
            @Override
            public void onError(PurchaseManager m, BillingErrorEvent event) {
                assertSame(manager, m);
                events.add(event);
            }
        };
        for (int kind : new int[]{7, 8, 27}) {
            run(kind, new i7.k_2(manager));
        }
        assertEquals(3, events.size());
        BillingErrorEvent event = events.get(0);
        assertEquals(BillingErrorType.CLIENT_DISCONNECTED, event.type);
        assertEquals("Billing service: disconnected", event.message);
        assertEquals(99, event.responseCode);
    }
}
