/*
 * Exercises CameraTask, whose run() acts on three objects in a way chosen by an integer kind. The
 * kinds tested cover capture-callback registration, zoom, surface forwarding, live-data observers,
 * emoji metadata loading, task forwarding, intent handling, personalization logging, restoring
 * purchases and passing errors on. Each case passes the objects in the order its kind expects and
 * checks the result through the shared log, completed tasks or futures, preferences or view state.
 * The restore helper lets kind 8 be checked against three different hosts and handler modes.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.MutableLiveData;

import com.fenvano.ads.openapp.AppOpenManager;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;
import com.solrodor.lightmirror.mirrorapp.ui.main.setting.SettingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsConnectorImpl;
import analytics.events.AnalyticsEventLogger;
import app.billing.PurchaseManager;
import callbacks.BillingEventHandler;
import callbacks.ResultCallback;
import cameraimpl.CameraCaptureCallback;
import cameraimpl.ObservedState;
import capturesession.SessionStateHolder;
import configstore.ConfigContainer;
import databinding.SettingBinding;
import jobs.ErrorDispatcher;
import com.google.firebase.messaging.EnhancedIntentService;
import metrics.MetricsHandle;
import personalization.Personalization;
import prefs.AppPrefs;
import purchases.PurchaseRecord;
import remoteconfig.PersonalizationTracker;
import skutypes.SkuType;
import tasks.PendingTask;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class CameraTaskTest {
    private final List<Object> log = new ArrayList<>();
    /**
     * Runs each task on the calling thread, so anything passed through it has finished before
     * run() returns.
     */
    private final Executor direct = Runnable::run;

    private static void run(Object first, Object second, Object third, int kind) {
        new CameraTask(first, second, third, kind).run();
    }

    @Test
    public void cameraKindsRegisterZoomAndForward() throws Exception {
        CameraController camera = new CameraController();
        CameraCaptureCallback callback = new CameraCaptureCallback();
        Executor other = Runnable::run;
        // Registering the same callback twice with different executors leaves one entry, mapped to
        // the executor from the second call.
        run(camera, other, callback, 0);
        run(camera, direct, callback, 0);
        assertEquals(List.of(callback), List.copyOf(camera.captureCallbacks.callbacks));
        assertSame(direct, camera.captureCallbacks.executors.get(callback));

        // The zoom starts at 2.5. While active, kind 1 applies the new ratio 3.0 and updates the
        // session config exactly once.
        ZoomController zoom = new ZoomController(camera, new ZoomApplier(), new ZoomStateHolder(2.5f));
        List<CallbackToFutureAdapter.Completer<Object>> completer = new ArrayList<>();
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(completer::add);
        zoom.active = true;
        run(zoom, completer.get(0), new ZoomStateHolder(3.0f), 1);
        assertEquals(3.0f, zoom.zoomApplier.zoomRatio, 0f);
        assertEquals(1, camera.sessionConfigUpdates);
        // While inactive, kind 1 sets the live zoom ratio to 1.0 and fails the shared future with
        // "Camera is not active."
        zoom.active = false;
        run(zoom, completer.get(0), new ZoomStateHolder(4.0f), 1);
        assertEquals(1.0f, zoom.zoomLiveData.getValue().getZoomRatio(), 0f);
        ExecutionException failure = assertThrows(ExecutionException.class, future::get);
        assertEquals("Camera is not active.", failure.getCause().getMessage());

        Surface surface = new Surface(new SurfaceTexture(0));
        // Kind 2 forwards the surface to onSurfacePrepared of the wrapped state callback; the
        // second argument is null.
        run(new SessionStateHolder(new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession session) {}
            public void onConfigureFailed(CameraCaptureSession session) {}
            public void onSurfacePrepared(CameraCaptureSession session, Surface prepared) {
                log.add(prepared);
            }
        }), null, surface, 2);
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        ObservedState first = new ObservedState(direct, value -> log.add("first " + value));
        ObservedState second = new ObservedState(direct, value -> log.add("second " + value));
        // With null as the old observer, kind 3 only adds first. With first and second, it swaps
        // them, and second at once receives the current value A, so only second sees B.
        run(new t4_2(liveData), null, first, 3);
        liveData.setValue("A");
        run(new t4_2(liveData), first, second, 3);
        liveData.setValue("B");
        assertEquals(List.of(surface, "first A", "second A", "second B"), log);
    }

    @Test
    public void emojiLoadWithoutAFontProviderFailsAndStopsTheExecutor() {
        // The pool has no core threads, one thread at most and a one-second keep-alive; kind 4
        // must shut it down after reporting the failure.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        run(new androidx.emoji2.text.o_2(RuntimeEnvironment.getApplication()), new EmojiCompat.MetadataRepoLoaderCallback() {
            public void onLoaded(MetadataRepo repo) {}
            public void onFailed(Throwable error) {
                log.add(error.getMessage());
            }
        }, executor, 4);
        assertEquals(List.of("EmojiCompat font provider not available on this device."), log);
        assertTrue(executor.isShutdown());
    }

    @Test
    public void taskForwardingAndIntentHandlingCompleteTheSource() {
        TaskCompletionSource<Object> pending = new TaskCompletionSource<>();
        TaskSource forwarded = new TaskSource();
        // Kind 5 calls the Callable on direct and completes forwarded once the returned
        // PendingTask's task completes. A Callable that returns null fails the source with a
        // NullPointerException.
        run((Callable<Object>) () -> new PendingTask(pending.getTask()), direct, forwarded, 5);
        pending.setResult("config");
        assertEquals("config", forwarded.getTask().getResult());
        TaskSource failed = new TaskSource();
        run((Callable<Object>) () -> null, direct, failed, 5);
        assertTrue(failed.getTask().getException() instanceof NullPointerException);

        EnhancedIntentService service = new EnhancedIntentService() {
            public void handleIntent(Intent intent) {
                throw new IllegalArgumentException("bad intent");
            }
        };
        TaskSource handled = new TaskSource();
        // The handler's exception leaves run(), yet the source is still completed successfully.
        assertThrows(IllegalArgumentException.class, () -> run(service, new Intent("push"), handled, 6));
        assertTrue(handled.getTask().isSuccessful());
    }

    @Test
    public void personalizationLogsEachNewChoiceOnce() throws Exception {
        f1_2 measurement = new f1_2();
        AnalyticsConnectorImpl connector = new AnalyticsConnectorImpl(new AnalyticsEventLogger(new MetricsHandle(measurement)));
        Personalization personalization = new Personalization(new PersonalizationTracker(() -> connector));
        JSONObject arm = new JSONObject().put("choiceId", "c1").put("personalizationId", "p1");
        ConfigContainer container = new ConfigContainer(new JSONObject().put("theme", "dark"), new JSONObject().put("theme", arm));
        // The first run logs two events, arm_value "dark" and then _fpid "c1"; repeating with the
        // same choiceId logs nothing more.
        run(personalization, "theme", container, 7);
        run(personalization, "theme", container, 7);
        assertEquals(2, measurement.events.size());
        assertEquals("dark", measurement.events.get(0).params.getString("arm_value"));
        assertEquals("c1", measurement.events.get(1).params.getString("_fpid"));
        // A new choiceId "c2" logs again. Together with the run whose connector supplier returns
        // null, it brings the total to 4.
        arm.put("choiceId", "c2");
        run(personalization, "theme", container, 7);
        run(new Personalization(new PersonalizationTracker(() -> null)), "theme", container, 7);
        assertEquals(4, measurement.events.size());
    }

    private static void restore(android.content.ContextWrapper host, int mode, SkuType type, int... ids) {
        PurchaseManager manager = new PurchaseManager(host, "");
        manager.purchaseListener = new BillingEventHandler(host, mode);
        List<PurchaseRecord> owned = new ArrayList<>();
        for (int id : ids) {
            // Each id is resolved to its string resource and used as an owned purchase's product
            // id, with null as the second record argument.
            owned.add(new PurchaseRecord(host.getString(id), null));
        }
        run(manager, type, owned, 8);
    }

    @Test
    public void restoredPurchasesMakeEachHostPremium() {
        android.content.ContextWrapper app = (android.content.ContextWrapper) RuntimeEnvironment.getApplication();
        // Preferences and the static pool are reset so that each host starts non-premium and with
        // no pool.
        AppPrefs.preferences.edit().clear().commit();
        AppOpenManager.adPool = null;
        // Owning only app_name's string leaves the app non-premium. Adding donate4 makes it
        // premium and disables the pool.
        restore(app, 0, SkuType.INAPP, R.string.app_name);
        assertFalse(AppPrefs.isPremium());
        restore(app, 0, SkuType.INAPP, R.string.app_name, R.string.donate4);
        assertTrue(AppPrefs.isPremium());
        assertFalse(AppOpenManager.adPool.enabled);

        AppPrefs.preferences.edit().clear().commit();
        AppOpenManager.adPool = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        restore(Robolectric.buildActivity(MainActivity.class).setup().get(), 1, SkuType.SUBS, R.string.pro_key);
        assertTrue(AppPrefs.isPro());
        assertFalse(AppOpenManager.adPool.enabled);
        AppOpenManager.adPool = null;

        AppPrefs.preferences.edit().clear().commit();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View premium = ((SettingBinding) settings.getBinding()).viewPremium;
        // In mode 2 a SUBS pro_key purchase does not set premium, while an INAPP donate3 purchase
        // does and hides viewPremium with GONE.
        restore(settings, 2, SkuType.SUBS, R.string.pro_key);
        assertFalse(AppPrefs.isPremium());
        restore(settings, 2, SkuType.INAPP, R.string.donate3);
        assertTrue(AppPrefs.isPremium());
        assertEquals(View.GONE, premium.getVisibility());
    }

    @Test
    public void errorKindsPassTheErrorOnOrThrow() {
        RuntimeException error = new RuntimeException("load failed");
        ResultCallback callback = (result, failure) -> log.add(failure);
        // Kind 10 hands the error to the callback as its failure argument. A null first argument
        // for kind 11, or null second and third arguments for kind 9, throws a
        // NullPointerException.
        run(new ErrorDispatcher(), callback, error, 10);
        assertEquals(List.of(error), log);
        assertThrows(NullPointerException.class, () -> run(null, callback, error, 11));
        assertThrows(NullPointerException.class, () -> run(new ErrorDispatcher(), null, null, 9));
    }
}
