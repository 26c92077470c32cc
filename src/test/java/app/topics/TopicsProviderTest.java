/*
 * Runs one Topics request end to end through the platform TopicsManager, against a Topics service
 * installed in Robolectric's package manager. The stub service records the SDK name it receives
 * and answers with two topics whose taxonomy and model versions come as parallel lists. The
 * provider is expected to zip these lists into one TopicInfo per topic. The suspend call runs
 * under runBlocking on its own thread, and the test thread keeps pumping the main looper until the
 * future settles.
 */
package app.topics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.adservices.common.CallerMetadata;
import android.adservices.topics.GetTopicsParam;
import android.adservices.topics.GetTopicsResult;
import android.adservices.topics.IGetTopicsCallback;
import android.adservices.topics.ITopicsService;
import android.adservices.topics.TopicsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicsProviderTest {
    private static final String ACTION = "android.adservices.TOPICS_SERVICE";

    /** Installs a system AdServices package whose Topics service answers through the given binder. */
    private static void installTopicsService(Application app, ITopicsService.Stub binder) {
        ComponentName component = new ComponentName("com.android.adservices.api", "com.android.adservices.topics.TopicsService");
        ServiceInfo service = new ServiceInfo();
        service.packageName = component.getPackageName();
        service.name = component.getClassName();
        service.applicationInfo = new ApplicationInfo();
        service.applicationInfo.packageName = service.packageName;
        // The package is marked as a system app and is registered three ways: as a package, as a
        // service, and with an intent filter for the Topics action. An intent query for that
        // action then resolves to this component.
        service.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = service.packageName;
        pkg.applicationInfo = service.applicationInfo;
        shadowOf(app.getPackageManager()).installPackage(pkg);
        shadowOf(app.getPackageManager()).addOrUpdateService(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component, new IntentFilter(ACTION));
        // Binding to the component hands back this stub as its binder, so the manager's calls land
        // in the anonymous getTopics below.
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder);
    }

    @Test
    public void topicsComeBackFromTheBoundServiceForTheRequestedSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous stub write back the SDK name it was given.
        String[] sdkName = new String[1];
        installTopicsService(app, new ITopicsService.Stub() {
            @Override
            public void getTopics(GetTopicsParam param, CallerMetadata metadata, IGetTopicsCallback callback)
                    throws android.os.RemoteException {
                sdkName[0] = param.getSdkName();
                // The encrypted topics and the keys are left empty; only the plaintext lists carry
                // data.
                List<byte[]> none = Collections.emptyList();
                callback.onResult(new GetTopicsResult.Builder().setResultCode(0)
                        .setTaxonomyVersions(List.of(2L, 2L)).setModelVersions(List.of(5L, 6L)).setTopics(List.of(10010, 10042))
                        .setEncryptedTopics(none).setEncryptionKeys(Collections.emptyList()).setEncapsulatedKeys(none).build());
            }
        });
        // The empty braces create an anonymous subclass of TopicsProvider that overrides nothing.
        TopicsProvider provider = new TopicsProvider(new TopicsManager(app)) {};

        // The platform manager waits for the binding on its own thread while the main looper delivers it.
        CompletableFuture<Object> result = new CompletableFuture<>();
        new Thread(() -> {
            try {
                // The raw Continuation cast lets a Java lambda hand the coroutine continuation to
                // the Kotlin suspend function getTopics.
                result.complete(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> provider.getTopics(new TopicsRequest("sdk.name"), (Continuation) c)));
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        }).start();
        // The loop idles the main looper every 5 ms until the future is either completed or
        // failed; a thrown error only surfaces when result.get() is called below.
        while (!result.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        // Entry i of each list forms one TopicInfo: topic 10010 pairs with taxonomy 2 and model 5,
        // and topic 10042 with taxonomy 2 and model 6.
        assertEquals(new Topic2(List.of(new TopicInfo(10010, 2L, 5L), new TopicInfo(10042, 2L, 6L))), result.get());
        assertEquals("sdk.name", sdkName[0]);
    }
}
