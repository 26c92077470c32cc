/*
 * Runs one deferred action, chosen by taskId in run(), on three arguments stored as plain Object
 * fields. Each case casts those fields to the types it expects, so the caller must pack them in
 * the order that case reads them. A mismatch shows up as a ClassCastException only when run
 * executes. Two larger cases are moved into private helpers: EmojiCompat metadata loading and
 * personalization logging. These helpers read the same three fields.
 */
package app.camera;

import android.content.ContextWrapper;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.view.Surface;

import com.fenvano.ads.openapp.AppOpenManager;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.solrodor.lightmirror.mirrorapp.MirrorApplication;
import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.language.LanguageActivity;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;
import com.solrodor.lightmirror.mirrorapp.ui.main.setting.SettingActivity;
import com.solrodor.lightmirror.mirrorapp.ui.splash.SplashActivity;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import analytics.AnalyticsConnectorImpl;
import app.billing.PurchaseManager;
import callbacks.ResultCallback;
import cameracore.CameraOperationException;
import cameracore.ZoomValue;
import cameraimpl.CameraCaptureCallback;
import cameraimpl.ObservedState;
import capturesession.SessionCallbackCompat;
import capturesession.SessionStateHolder;
import checks.NullChecks;
import configstore.ConfigContainer;
import configstore.ConfigValues;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.emoji2.text.EmojiCompat;
import androidx.lifecycle.MutableLiveData;
import jobs.ErrorDispatcher;
import com.google.firebase.messaging.EnhancedIntentService;
import personalization.Personalization;
import prefs.AppPrefs;
import com.google.firebase.inject.Provider;
import purchaselisteners.PurchaseListener;
import purchases.PurchaseRecord;
import remoteconfig.PersonalizationTracker;
import remoteconfig.TaskExecutors;
import remoteconfig.TaskForwarder;
import skutypes.SkuType;
import tasks.PendingTask;
import tasks.TaskSource;
import textutil.TextMatcher;
import zoomstate.ZoomSnapshot;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import org.json.JSONObject;

/** Runs one of several deferred actions on three captured arguments, chosen by {@code taskId}. */
public final class CameraTask implements Runnable {

    /**
     * Selects the branch in run. Values 0 to 9 each have their own case, and any other value falls
     * to the default branch, which reports the stored Throwable to a callback.
     */
    public final int taskId;
    /**
     * The meaning of first, second and third depends entirely on taskId. They are cast only inside
     * run and its helpers.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CameraTask(Object first, Object second, Object third, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                CameraController controller = (CameraController) this.first;
                Executor executor = (Executor) this.second;
                CameraCaptureCallback callback = (CameraCaptureCallback) this.third;
                // Adds the callback to the registry's set and maps it to its executor. Registering
                // the same callback again leaves the set unchanged and replaces its executor in
                // the map.
                CallbackRegistry registry = controller.captureCallbacks;
                ((Set) registry.callbacks).add(callback);
                ((Map) registry.executors).put(callback, executor);
                break;
            case 1:
                ZoomController zoomController = (ZoomController) this.first;
                Completer completer = (Completer) this.second;
                ZoomValue zoomValue = (ZoomValue) this.third;
                // When the controller is active, the zoom value is recorded and then handed to the
                // applier together with the completer. After that the session config is refreshed
                // so the new ratio is applied.
                if (zoomController.active) {
                    zoomController.updateZoomState(zoomValue);
                    ((ZoomApplier) zoomController.zoomApplier).setZoomRatio(zoomValue.getZoomRatio(), completer);
                    ((CameraController) zoomController.cameraController).updateSessionConfig();
                } else {
                    ZoomSnapshot snapshot;
                    // When inactive, the zoom state is reset and snapshotted under the state's own
                    // lock, so no other thread sees it half reset. The completer is then failed
                    // with CameraOperationException.
                    synchronized (((ZoomStateHolder) zoomController.zoomState)) {
                        ((ZoomStateHolder) zoomController.zoomState).reset();
                        snapshot = ZoomSnapshot.of((ZoomStateHolder) zoomController.zoomState);
                    }
                    zoomController.updateZoomState(snapshot);
                    completer.setException(new CameraOperationException("Camera is not active."));
                }
                break;
            case 2:
                SessionStateHolder stateHolder = (SessionStateHolder) this.first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.second;
                Surface surface = (Surface) this.third;
                // Passes the session and the prepared surface to the state callback kept in the
                // holder.
                SessionCallbackCompat.onSurfacePrepared(stateHolder.stateCallback, cameraCaptureSession, surface);
                break;
            case 3:
                t4_2 stateHolderSource = (t4_2) this.first;
                ObservedState previousState = (ObservedState) this.second;
                ObservedState newState = (ObservedState) this.third;
                // The previous state is removed only when there is one; the new one is always observed.
                if (previousState != null) {
                    ((MutableLiveData) stateHolderSource.R).removeObserver(previousState);
                }
                ((MutableLiveData) stateHolderSource.R).observeForever(newState);
                break;
            case 4:
                initEmojiCompat();
                break;
            case 5:
                Callable callable = (Callable) this.first;
                Executor executor2 = (Executor) this.second;
                TaskSource taskSource = (TaskSource) this.third;
                ExecutorService executorService = TaskExecutors.executor;
                try {
                    // The callable builds the task to wait on, and a TaskForwarder relays that
                    // task's completion to taskSource on executor2. If call() throws, taskSource
                    // fails with that exception and no listener is added.
                    PendingTask pendingTask = (PendingTask) callable.call();
                    TaskForwarder forwarder = new TaskForwarder(1, taskSource);
                    pendingTask.addOnCompleteListener(executor2, forwarder);
                    break;
                } catch (Exception e) {
                    taskSource.setException(e);
                    break;
                }
            case 6:
                EnhancedIntentService service = (EnhancedIntentService) this.first;
                Intent intent = (Intent) this.second;
                TaskSource taskSource2 = (TaskSource) this.third;
                // Dereferences the service, so a null service throws a NullPointerException before
                // the intent is handled.
                service.getClass();
                // The finally block sets a null result on taskSource2 even when handleIntent
                // throws, so anyone waiting on it is released. The exception still propagates out
                // of run.
                try {
                    service.handleIntent(intent);
                    break;
                } finally {
                    taskSource2.setResult(null);
                }
            case 7:
                assignPersonalization();
                break;
            case 8:
                PurchaseManager purchaseManager = (PurchaseManager) this.first;
                SkuType skuType = (SkuType) this.second;
                List list = (List) this.third;
                // The listener's mode chooses how the host is cast: 0 to MirrorApplication, 1 to
                // MainActivity and anything else to SettingActivity. A host of another type throws
                // ClassCastException once a purchase is examined.
                PurchaseListener purchaseListener = (PurchaseListener) purchaseManager.purchaseListener;
                int mode = purchaseListener.mode;
                ContextWrapper host = purchaseListener.host;
                String key = "";
                switch (mode) {
                    case 0:
                        NullChecks.checkParameterNotNull(skuType, "skuType");
                        NullChecks.checkParameterNotNull(list, "purchases");
                        if (!list.isEmpty()) {
                            for (PurchaseRecord purchase : (List<PurchaseRecord>) list) {
                                if (purchase != null) {
                                    key = purchase.productId;
                                    NullChecks.checkNotNull(key);
                                }
                                MirrorApplication iapsCtx = (MirrorApplication) host;
                                // A product id matching the pro key or any of the four donate ids
                                // calls AppPrefs.markPremium and disables the app-open manager for
                                // the splash and language screens. The break leaves the loop at
                                // the first match, and a failure to disable is only printed.
                                if (TextMatcher.matches(key, iapsCtx.getString(R.string.pro_key)) || TextMatcher.matches(key, iapsCtx.getString(R.string.donate1)) || TextMatcher.matches(key, iapsCtx.getString(R.string.donate2)) || TextMatcher.matches(key, iapsCtx.getString(R.string.donate3)) || TextMatcher.matches(key, iapsCtx.getString(R.string.donate4))) {
                                    AppPrefs.markPremium();
                                    try {
                                        AppOpenManager.INSTANCE.setEnabled(false, SplashActivity.class, LanguageActivity.class);
                                        break;
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 1:
                        NullChecks.checkParameterNotNull(skuType, "skuType");
                        NullChecks.checkParameterNotNull(list, "purchases");
                        if (!list.isEmpty()) {
                            for (PurchaseRecord purchase : (List<PurchaseRecord>) list) {
                                if (purchase != null) {
                                    key = purchase.productId;
                                    NullChecks.checkNotNull(key);
                                }
                                MainActivity iapsCtx2 = (MainActivity) host;
                                // A match on the same five ids disables the app-open ad in the
                                // main activity, and the loop stops at the first match.
                                if (TextMatcher.matches(key, iapsCtx2.getString(R.string.pro_key)) || TextMatcher.matches(key, iapsCtx2.getString(R.string.donate1)) || TextMatcher.matches(key, iapsCtx2.getString(R.string.donate2)) || TextMatcher.matches(key, iapsCtx2.getString(R.string.donate3)) || TextMatcher.matches(key, iapsCtx2.getString(R.string.donate4))) {
                                    iapsCtx2.disableAppOpenAd();
                                    break;
                                }
                            }
                        }
                        break;
                    default:
                        NullChecks.checkParameterNotNull(skuType, "skuType");
                        NullChecks.checkParameterNotNull(list, "purchases");
                        if (!list.isEmpty()) {
                            // Only a SkuType with ordinal 0 is examined, and other types are
                            // ignored. Here a null purchase fails the null check rather than being
                            // skipped.
                            int ordinal = skuType.ordinal();
                            if (ordinal == 0) {
                                for (PurchaseRecord purchase : (List<PurchaseRecord>) list) {
                                    NullChecks.checkNotNull(purchase);
                                    SettingActivity iapsCtx3 = (SettingActivity) host;
                                    if (TextMatcher.matches(purchase.productId.toString(), iapsCtx3.getString(R.string.pro_key)) || TextMatcher.matches(purchase.productId.toString(), iapsCtx3.getString(R.string.donate1)) || TextMatcher.matches(purchase.productId.toString(), iapsCtx3.getString(R.string.donate2)) || TextMatcher.matches(purchase.productId.toString(), iapsCtx3.getString(R.string.donate3)) || TextMatcher.matches(purchase.productId.toString(), iapsCtx3.getString(R.string.donate4))) {
                                        iapsCtx3.onProPurchased();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                }
                break;
            case 9:
                ((ErrorDispatcher) this.first).getClass();
                throw null;
            default:
                // Reports the stored Throwable to the callback with a null result and does not
                // rethrow it.
                ErrorDispatcher dispatcher = (ErrorDispatcher) this.first;
                ResultCallback resultCallback = (ResultCallback) this.second;
                Throwable error = (Throwable) this.third;
                dispatcher.getClass();
                resultCallback.onResult(null, error);
                break;
        }
    }

    /**
     * Gets the config from the loader's field and sets the metadata loader's executor while
     * holding its lock. It then starts loading with a callback wrapper bound to the same executor.
     */
    private final void initEmojiCompat() {
        androidx.emoji2.text.o_2 loader = (androidx.emoji2.text.o_2) this.first;
        EmojiCompat.MetadataRepoLoaderCallback loaderCallback = (EmojiCompat.MetadataRepoLoaderCallback) this.second;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
        loader.getClass();
        try {
            androidx.emoji2.text.h_2 config = j4_2.h(loader.R);
            if (config != null) {
                androidx.emoji2.text.u_2 metadataLoader = (androidx.emoji2.text.u_2) config.a;
                synchronized (metadataLoader.T) {
                    metadataLoader.V = threadPoolExecutor;
                }
                config.a.b(new androidx.emoji2.text.n_2(loaderCallback, threadPoolExecutor));
            } else {
                // Thrown so that the missing provider follows the same catch path as any other
                // failure, ending in onFailed and an executor shutdown.
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
        } catch (Throwable failure) {
            // Every failure goes to the callback's onFailed and shuts the executor down; nothing is
            // rethrown.
            loaderCallback.onFailed(failure);
            threadPoolExecutor.shutdown();
        }
    }

    /** Logs a personalization assignment once for each new choice of an arm key. */
    private final void assignPersonalization() {
        Personalization personalization = (Personalization) this.first;
        String armKey = (String) this.second;
        ConfigContainer container = (ConfigContainer) this.third;
        Pattern pattern = ConfigValues.VALUE_PATTERN;
        PersonalizationTracker tracker = personalization.tracker;
        // Without an analytics connector nothing is logged and loggedChoices is left unchanged.
        AnalyticsConnector connector = (AnalyticsConnector) ((Provider) tracker.analyticsProvider).get();
        if (connector == null) {
            return;
        }
        JSONObject metadata = container.personalizationMetadata;
        // Empty metadata or empty configs mean no personalization data is present, so the method
        // returns before touching loggedChoices.
        if (metadata.length() < 1) {
            return;
        }
        JSONObject configs = container.configs;
        if (configs.length() < 1) {
            return;
        }
        JSONObject armMetadata = metadata.optJSONObject(armKey);
        if (armMetadata == null) {
            return;
        }
        // An arm whose metadata has no choiceId, or an empty one, is never logged.
        String choiceId = armMetadata.optString("choiceId");
        if (choiceId.isEmpty()) {
            return;
        }
        // The check and update of loggedChoices run under its lock, so two concurrent runs with
        // the same arm and choice log only once. For example, a first run with choice A logs, a
        // second run with A returns, and a third run with B replaces A and logs again.
        synchronized (((Map) tracker.loggedChoices)) {
            if (choiceId.equals(((Map) tracker.loggedChoices).get(armKey))) {
                return;
            }
            ((Map) tracker.loggedChoices).put(armKey, choiceId);
        }
        String armValue = configs.optString(armKey);
        Bundle bundle = new Bundle();
        bundle.putString("arm_key", armKey);
        bundle.putString("arm_value", armValue);
        bundle.putString("personalization_id", armMetadata.optString("personalizationId"));
        // armIndex defaults to -1 when the metadata lacks it.
        bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1));
        bundle.putString("group", armMetadata.optString("group"));
        AnalyticsConnectorImpl connectorImpl = (AnalyticsConnectorImpl) connector;
        // Two events are sent in order: the assignment with its details, then _fpc carrying only
        // the choice id.
        connectorImpl.logEvent("fp", "personalization_assignment", bundle);
        Bundle choiceBundle = new Bundle();
        choiceBundle.putString("_fpid", choiceId);
        connectorImpl.logEvent("fp", "_fpc", choiceBundle);
    }
}
