/*
 * Drives PurchaseManager and its BillingClient against PlayStoreBillingService, which is
 * registered with Robolectric's package manager so that the client's bind request connects to it.
 * The tests cover connecting, fetching product details, launching a purchase, checking the
 * signature of owned purchases and reporting a disconnect. Each test starts with no owned
 * purchases, runs the client's executor tasks on the calling thread, collects error types through
 * a listener and idles the main looper before it asserts.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Looper;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProxyBillingActivity;
import com.fenvano.ads.openapp.AppOpenManager;
import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.lang.reflect.Field;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.camera.BillingErrorEvent;
import callbacks.BillingEventHandler;
import errors.BillingErrorType;
import playstore.PlayStoreBillingService;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {
    private ContextWrapper app;
    /**
     * Error types in the order the listener gets them; tests compare the whole list, so an
     * unexpected extra error fails them.
     */
    private final List<BillingErrorType> errors = new ArrayList<>();

    /**
     * setUp registers this component as the service, and the disconnect test passes it as the name
     * of the lost service.
     */
    private static final ComponentName STORE = new ComponentName(PlayStoreBillingService.PACKAGE, PlayStoreBillingService.class.getName());

    /** Installs the store stand-in as the Play Store's billing service, as on a device with the Play Store. */
    @Before
    public void setUp() throws Exception {
        app = (ContextWrapper) RuntimeEnvironment.getApplication();
        // clearOwnedPurchases is a static call, and it runs both here and in tearDown so that no
        // owned purchase carries over between tests.
        PlayStoreBillingService.clearOwnedPurchases();
        // The service entry, its action filter and the binder returned by onBind together let the
        // client's bind request resolve and connect.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(STORE);
        shadowOf(app.getPackageManager()).addIntentFilterForService(STORE, new IntentFilter(PlayStoreBillingService.ACTION));
        shadowOf((Application) app).setComponentNameAndServiceForBindService(STORE, Robolectric.setupService(PlayStoreBillingService.class).onBind(null));
        idle();
    }

    @After
    public void tearDown() {
        PlayStoreBillingService.clearOwnedPurchases();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The client makes its store calls on a thread pool of its own and answers from there; run them
     * in place instead, so that idle() sees every answer.
     */
    private static void storeCallsInPlace(BillingClient client) throws IllegalAccessException {
        // Every field whose type is ExecutorService is replaced, whatever its name. The
        // replacement's execute runs the task on the caller's thread, its shutdown methods do
        // nothing, and awaitTermination reports true at once.
        for (Field field : client.getClass().getDeclaredFields()) {
            if (field.getType() == ExecutorService.class) {
                field.setAccessible(true);
                field.set(client, new AbstractExecutorService() {
                    public void execute(Runnable task) { task.run(); }
                    public void shutdown() { }
                    public List<Runnable> shutdownNow() { return new ArrayList<>(); }
                    public boolean isShutdown() { return false; }
                    public boolean isTerminated() { return false; }
                    public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
                });
            }
        }
    }

    /** Started as MirrorApplication does, with the application's listener attached after start(). */
    private PurchaseManager startManager(String publicKey) throws Exception {
        PurchaseManager manager = new PurchaseManager(app, publicKey);
        manager.productIds = Arrays.asList(app.getString(R.string.pro_key), app.getString(R.string.donate1),
                app.getString(R.string.donate2), app.getString(R.string.donate3), app.getString(R.string.donate4));
        manager.autoAcknowledge = true;
        manager.start();
        // The executors are swapped after start() and before idle(), so store calls made once the
        // connection completes run on the calling thread.
        storeCallsInPlace(manager.client);
        manager.listener = new BillingEventHandler(app, 0) {
            @Override
            public void onError(PurchaseManager m, BillingErrorEvent event) {
                // Only the event type is kept; the message and the response code are dropped.
                errors.add(event.type);
            }
        };
        idle();
        return manager;
    }

    private static String sign(KeyPair keys, String data) throws Exception {
        // The signature is SHA1withRSA over the string's bytes in the default charset, encoded
        // with NO_WRAP so that it is a single line.
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(data.getBytes());
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    @Test
    public void startConnectsFetchesDetailsAndFindsNothingOwned() throws Exception {
        PurchaseManager manager = startManager(app.getString(R.string.gg_service_key));
        assertTrue(manager.isReady());
        // There is one detail for each of the five product ids set in startManager, and an
        // error-free start leaves nothing owned and the app not premium.
        assertEquals(5, manager.fetchedSkus.size());
        assertEquals("$4.99", manager.fetchedSkus.get(0).price);
        assertTrue(manager.ownedPurchases.isEmpty());
        assertTrue(errors.isEmpty());
        assertFalse(AppPrefs.isPremium());
    }

    @Test
    public void mainActivityGetsTheSalePriceWithItsCents() throws Exception {
        // MainActivity is constructed but never created, and this test uses connect() instead of
        // start(). PurchaseListener must turn the price "$4.99" into priceSale "$4.99", basePrice
        // 4.99 and currency USD.
        MainActivity main = new MainActivity();
        PurchaseManager manager = new PurchaseManager(app, app.getString(R.string.gg_service_key));
        manager.productIds = Arrays.asList(app.getString(R.string.pro_key));
        manager.connect();
        storeCallsInPlace(manager.client);
        manager.listener = new purchase.PurchaseListener(main, 1);
        idle();
        assertEquals("$4.99", main.priceSale);
        assertEquals(4.99f, main.basePrice, 0.0001f);
        assertEquals("USD", main.currencyCode);
    }

    @Test
    public void launchedPurchaseEndsCancelledAndStaysUnpaid() throws Exception {
        PurchaseManager manager = startManager(app.getString(R.string.gg_service_key));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // launchPurchase starts an activity through the given activity, and no error has arrived
        // before the store screen is involved.
        manager.launchPurchase(activity, app.getString(R.string.pro_key));
        idle();
        assertTrue(errors.isEmpty());
        // The client hands the store's buy intent to its ProxyBillingActivity, which opens the
        // store's purchase screen; the screen closes without a purchase.
        ProxyBillingActivity proxy = Robolectric.buildActivity(ProxyBillingActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult screen = shadowOf(proxy).getNextStartedActivityForResult();
        assertEquals(PlayStoreBillingService.PACKAGE, screen.intent.getPackage());
        assertEquals(app.getString(R.string.pro_key), screen.intent.getStringExtra("sku"));
        shadowOf(proxy).receiveResult(screen.intent, Activity.RESULT_CANCELED, PlayStoreBillingService.purchaseScreenResult());
        idle();
        // A cancelled purchase screen yields exactly one USER_CANCELED and nothing else.
        assertEquals(Arrays.asList(BillingErrorType.USER_CANCELED), errors);
        // The next purchase opens its own product's screen.
        manager.launchPurchase(activity, app.getString(R.string.donate2));
        idle();
        ProxyBillingActivity second = Robolectric.buildActivity(ProxyBillingActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.donate2), shadowOf(second).getNextStartedActivityForResult().intent.getStringExtra("sku"));
        assertTrue(manager.ownedPurchases.isEmpty());
        assertFalse(AppPrefs.isPremium());
    }

    @Test
    public void ownedProPurchaseCountsOnlyWithAValidSignature() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A new 1024-bit key pair is made on each run. The public key goes to the manager
        // Base64-encoded with NO_WRAP, the same encoding sign uses.
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String json = "{\"productId\":\"" + app.getString(R.string.pro_key) + "\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":false}";

        // The signature covers json plus a trailing space, so it does not match the stored json.
        // The purchase is dropped and the app stays non-premium.
        PlayStoreBillingService.addOwnedPurchase(json, sign(keys, json + " "));
        PurchaseManager manager = startManager(Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        assertTrue(manager.ownedPurchases.isEmpty());
        assertFalse(AppPrefs.isPremium());

        PlayStoreBillingService.clearOwnedPurchases();
        PlayStoreBillingService.addOwnedPurchase(json, sign(keys, json));
        // refresh() queries owned purchases again. With a matching signature, one purchase is
        // kept, premium is set, the static ad pool is disabled and no error is reported.
        manager.refresh();
        idle();
        assertEquals(1, manager.ownedPurchases.size());
        assertTrue(AppPrefs.isPremium());
        assertFalse(AppOpenManager.adPool.enabled);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void disconnectReachesTheListenerAsClientDisconnected() throws Exception {
        PurchaseManager manager = startManager(app.getString(R.string.gg_service_key));
        assertTrue(manager.isReady());
        // The store's process dies: the system tells the bound client its service is gone.
        for (ServiceConnection connection : shadowOf((Application) app).getBoundServiceConnections()) {
            connection.onServiceDisconnected(STORE);
        }
        idle();
        // One disconnect gives exactly one CLIENT_DISCONNECTED, and the manager then reports that
        // it is not ready.
        assertEquals(Arrays.asList(BillingErrorType.CLIENT_DISCONNECTED), errors);
        assertFalse(manager.isReady());
    }
}
