package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.emoji2.text.MetadataRepo;

import com.fenvano.ads.openapp.AppOpenManager;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;
import com.solrodor.lightmirror.mirrorapp.ui.main.setting.SettingActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsConnectorImpl;
import analytics.events.AnalyticsEventLogger;
import app.billing.PurchaseManager;
import callbacks.BillingEventHandler;
import cameracore.CameraOperationException;
import cameracore.ZoomValue;
import cameraimpl.CameraCaptureCallback;
import cameraimpl.ObservedState;
import capturesession.SessionStateHolder;
import configstore.ConfigContainer;
import databinding.SettingBinding;
import futures.Completer;
import jobs.ErrorDispatcher;
import messaging.IntentHandlerService;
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
    private final Executor direct = Runnable::run;

    @Before
    public void setUp() {
        AppPrefs.preferences.edit().clear().commit();
    }

    private static void run(Object first, Object second, Object third, int kind) {
        new CameraTask(first, second, third, kind).run();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void captureCallbackKeepsOneEntryWithItsLatestExecutor() {
        CameraController camera = new CameraController();
        CameraCaptureCallback callback = new CameraCaptureCallback();
        Executor other = Runnable::run;
        run(camera, direct, callback, 0);
        run(camera, other, callback, 0);
        assertEquals(1, camera.captureCallbacks.callbacks.size());
        assertSame(other, camera.captureCallbacks.executors.get(callback));
    }

    @Test
    public void zoomIsAppliedWhenActiveAndResetWithAFailureWhenNot() throws Exception {
        CameraController camera = new CameraController();
        ZoomController zoom = new ZoomController(camera, new ZoomApplier(), new ZoomStateHolder(2.5f));
        Completer[] completer = new Completer[1];
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(c -> completer[0] = new Completer(c));
        ZoomValue wanted = () -> 3.0f;

        zoom.active = true;
        run(zoom, completer[0], wanted, 1);
        assertSame(wanted, zoom.zoomLiveData.getValue());
        assertEquals(3.0f, zoom.zoomApplier.zoomRatio, 0f);
        assertSame(completer[0], zoom.zoomApplier.pending);
        assertEquals(1, camera.sessionConfigUpdates);
        assertFalse(future.isDone());

        zoom.active = false;
        run(zoom, completer[0], wanted, 1);
        assertEquals(1.0f, zoom.zoomState.zoomRatio, 0f);
        assertEquals(1.0f, zoom.zoomLiveData.getValue().getZoomRatio(), 0f);
        assertEquals(1, camera.sessionConfigUpdates);
        ExecutionException failure = assertThrows(ExecutionException.class, future::get);
        assertTrue(failure.getCause() instanceof CameraOperationException);
        assertEquals("Camera is not active.", failure.getCause().getMessage());
    }

    @Test
    public void surfacePreparedAndObserverSwapReachTheirCallbacks() {
        Surface surface = new Surface(new SurfaceTexture(0));
        CameraCaptureSession.StateCallback callback = new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
            }

            @Override
            public void onSurfacePrepared(CameraCaptureSession session, Surface prepared) {
                log.add(prepared);
            }
        };
        run(new SessionStateHolder(callback), null, surface, 2);
        assertEquals(Arrays.asList(surface), log);

        androidx.lifecycle.e0_2<Object> liveData = new androidx.lifecycle.e0_2<>();
        ObservedState first = new ObservedState(direct, value -> log.add("first " + value));
        ObservedState second = new ObservedState(direct, value -> log.add("second " + value));
        run(new t4_2(liveData), null, first, 3);
        liveData.setValue("A");
        run(new t4_2(liveData), first, second, 3);
        liveData.setValue("B");
        assertEquals(Arrays.asList(surface, "first A", "second A", "second B"), log);
    }

    @Test
    public void emojiLoadWithoutAFontProviderFailsAndStopsTheExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        com.bumptech.glide.d_2 callback = new com.bumptech.glide.d_2() {
            @Override
            public void onLoaded(MetadataRepo repo) {
                log.add(repo);
            }

            @Override
            public void onFailed(Throwable error) {
                log.add(error.getMessage());
            }
        };
        run(new androidx.emoji2.text.o_2(RuntimeEnvironment.getApplication()), callback, executor, 4);
        assertEquals(Arrays.asList("EmojiCompat font provider not available on this device."), log);
        assertTrue(executor.isShutdown());
    }

    @Test
    public void taskForwardingAndIntentHandlingCompleteTheSource() throws Exception {
        TaskCompletionSource<Object> pending = new TaskCompletionSource<>();
        TaskSource forwarded = new TaskSource();
        run((java.util.concurrent.Callable<Object>) () -> new PendingTask(pending.getTask()), direct, forwarded, 5);
        assertFalse(forwarded.getTask().isComplete());
        pending.setResult("config");
        idle();
        assertEquals("config", forwarded.getTask().getResult());

        TaskSource failed = new TaskSource();
        IllegalStateException error = new IllegalStateException("no network");
        run((java.util.concurrent.Callable<Object>) () -> {
            throw error;
        }, direct, failed, 5);
        assertSame(error, failed.getTask().getException());

        IntentHandlerService service = new IntentHandlerService() {
            @Override
            public void handleIntent(Intent intent) {
                log.add(intent.getAction());
                if ("bad".equals(intent.getAction())) {
                    throw new IllegalArgumentException("bad intent");
                }
            }
        };
        TaskSource handled = new TaskSource();
        run(service, new Intent("push"), handled, 6);
        assertTrue(handled.getTask().isSuccessful());
        TaskSource afterFailure = new TaskSource();
        assertThrows(IllegalArgumentException.class, () -> run(service, new Intent("bad"), afterFailure, 6));
        assertTrue(afterFailure.getTask().isSuccessful());
        assertNull(afterFailure.getTask().getResult());
        assertEquals(Arrays.asList("push", "bad"), log);
    }

    @Test
    public void personalizationLogsEachNewChoiceOnce() throws Exception {
        f1_2 measurement = new f1_2();
        AnalyticsConnectorImpl connector = new AnalyticsConnectorImpl(new AnalyticsEventLogger(new MetricsHandle(measurement)));
        Personalization personalization = new Personalization(new PersonalizationTracker(() -> connector));
        JSONObject configs = new JSONObject().put("theme", "dark");
        JSONObject arm = new JSONObject().put("choiceId", "c1").put("personalizationId", "p1").put("group", "g");
        ConfigContainer container = new ConfigContainer(configs, new JSONObject().put("theme", arm));

        run(personalization, "theme", container, 7);
        run(personalization, "theme", container, 7);
        run(personalization, "missing", container, 7);
        assertEquals(2, measurement.events.size());
        assertEquals("personalization_assignment", measurement.events.get(0).name);
        assertEquals("fp", measurement.events.get(0).origin);
        Bundle params = measurement.events.get(0).params;
        assertEquals("dark", params.getString("arm_value"));
        assertEquals("p1", params.getString("personalization_id"));
        assertEquals(-1, params.getInt("arm_index"));
        assertEquals("_fpc", measurement.events.get(1).name);
        assertEquals("c1", measurement.events.get(1).params.getString("_fpid"));

        arm.put("choiceId", "c2");
        run(personalization, "theme", container, 7);
        assertEquals(4, measurement.events.size());
        run(new Personalization(new PersonalizationTracker(() -> null)), "theme", container, 7);
        assertEquals(4, measurement.events.size());
    }

    private PurchaseManager manager(ContextWrapper host, int mode) {
        PurchaseManager manager = new PurchaseManager(RuntimeEnvironment.getApplication(), "");
        manager.purchaseListener = new BillingEventHandler(host, mode);
        return manager;
    }

    private List<PurchaseRecord> owned(int... ids) {
        List<PurchaseRecord> list = new ArrayList<>();
        for (int id : ids) {
            list.add(new PurchaseRecord(RuntimeEnvironment.getApplication().getString(id), null));
        }
        return list;
    }

    @Test
    public void restoredPurchaseMakesTheApplicationPremiumAndStopsAppOpenAds() {
        ContextWrapper app = (ContextWrapper) RuntimeEnvironment.getApplication();
        AppOpenManager.adPool = null;
        run(manager(app, 0), SkuType.INAPP, Collections.singletonList(new PurchaseRecord("other", null)), 8);
        assertFalse(AppPrefs.isPremium());
        assertNull(AppOpenManager.adPool);

        run(manager(app, 0), SkuType.INAPP, owned(R.string.app_name, R.string.donate4), 8);
        assertTrue(AppPrefs.isPremium());
        assertFalse(AppOpenManager.adPool.enabled);
        AppOpenManager.adPool = null;
    }

    @Test
    public void restoredPurchaseTurnsOffTheMainScreensAppOpenAds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        AppOpenManager.adPool = null;
        run(manager(main, 1), SkuType.SUBS, owned(R.string.pro_key), 8);
        assertTrue(AppPrefs.isPro());
        assertFalse(AppOpenManager.adPool.enabled);
        AppOpenManager.adPool = null;
    }

    @Test
    public void settingsTakeOnlyOneTimeProductsAsPro() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View premium = ((SettingBinding) settings.getBinding()).viewPremium;
        assertEquals(View.VISIBLE, premium.getVisibility());
        run(manager(settings, 2), SkuType.SUBS, owned(R.string.pro_key), 8);
        assertFalse(AppPrefs.isPremium());
        assertEquals(View.VISIBLE, premium.getVisibility());

        run(manager(settings, 2), SkuType.INAPP, owned(R.string.donate3), 8);
        assertTrue(AppPrefs.isPremium());
        assertEquals(View.GONE, premium.getVisibility());
        // A null entry fails the not-null check.
        assertThrows(NullPointerException.class,
                () -> run(manager(settings, 2), SkuType.INAPP, Arrays.asList((PurchaseRecord) null), 8));
    }

    @Test
    public void errorKindsPassTheErrorOnOrThrow() {
        RuntimeException error = new RuntimeException("load failed");
        run(new ErrorDispatcher(), (callbacks.ResultCallback) (result, failure) -> log.add(Arrays.asList(result, failure)), error, 10);
        assertEquals(Arrays.asList(Arrays.asList(null, error)), log);
        assertThrows(NullPointerException.class,
                () -> run(null, (callbacks.ResultCallback) (result, failure) -> log.add("called"), error, 11));
        assertThrows(NullPointerException.class, () -> run(new ErrorDispatcher(), null, null, 9));
        assertEquals(1, log.size());
    }
}
