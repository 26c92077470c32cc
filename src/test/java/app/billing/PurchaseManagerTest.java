package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Looper;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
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

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.camera.BillingErrorEvent;
import callbacks.BillingEventHandler;
import errors.BillingErrorType;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {
    private ContextWrapper app;
    private final List<BillingErrorType> errors = new ArrayList<>();

    @Before
    public void setUp() {
        app = (ContextWrapper) RuntimeEnvironment.getApplication();
        BillingClient.ownedPurchases.clear();
        idle();
    }

    @After
    public void tearDown() {
        BillingClient.ownedPurchases.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Started as MirrorApplication does, with the application's listener attached after start(). */
    private PurchaseManager startManager(String publicKey) {
        PurchaseManager manager = new PurchaseManager(app, publicKey);
        manager.productIds = Arrays.asList(app.getString(R.string.pro_key), app.getString(R.string.donate1),
                app.getString(R.string.donate2), app.getString(R.string.donate3), app.getString(R.string.donate4));
        manager.autoAcknowledge = true;
        manager.start();
        manager.listener = new BillingEventHandler(app, 0) {
            @Override
            public void onError(PurchaseManager m, BillingErrorEvent event) {
                errors.add(event.type);
            }
        };
        idle();
        return manager;
    }

    private static String sign(KeyPair keys, String data) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(data.getBytes());
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    @Test
    public void startConnectsFetchesDetailsAndFindsNothingOwned() {
        PurchaseManager manager = startManager(app.getString(R.string.gg_service_key));
        assertTrue(manager.isReady());
        assertEquals(5, manager.fetchedSkus.size());
        assertEquals("$4.99", manager.fetchedSkus.get(0).price);
        assertTrue(manager.ownedPurchases.isEmpty());
        assertTrue(errors.isEmpty());
        assertFalse(AppPrefs.isPremium());
    }

    @Test
    public void mainActivityGetsTheSalePriceWithItsCents() {
        MainActivity main = new MainActivity();
        PurchaseManager manager = new PurchaseManager(app, app.getString(R.string.gg_service_key));
        manager.productIds = Arrays.asList(app.getString(R.string.pro_key));
        manager.connect();
        manager.listener = new purchase.PurchaseListener(main, 1);
        idle();
        assertEquals("$4.99", main.priceSale);
        assertEquals(4.99f, main.basePrice, 0.0001f);
        assertEquals("USD", main.currencyCode);
    }

    @Test
    public void launchedPurchaseEndsCancelledAndStaysUnpaid() {
        PurchaseManager manager = startManager(app.getString(R.string.gg_service_key));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.launchPurchase(activity, app.getString(R.string.pro_key));
        idle();
        assertEquals(Arrays.asList(BillingErrorType.USER_CANCELED), errors);
        assertTrue(manager.ownedPurchases.isEmpty());
        assertFalse(AppPrefs.isPremium());
    }

    @Test
    public void ownedProPurchaseCountsOnlyWithAValidSignature() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String json = "{\"productId\":\"" + app.getString(R.string.pro_key) + "\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":false}";

        BillingClient.addOwnedPurchase(new Purchase(json, sign(keys, json + " ")));
        PurchaseManager manager = startManager(Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        assertTrue(manager.ownedPurchases.isEmpty());
        assertFalse(AppPrefs.isPremium());

        BillingClient.ownedPurchases.clear();
        BillingClient.addOwnedPurchase(new Purchase(json, sign(keys, json)));
        manager.refresh();
        idle();
        assertEquals(1, manager.ownedPurchases.size());
        assertTrue(AppPrefs.isPremium());
        assertFalse(AppOpenManager.adPool.enabled);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void disconnectReachesTheListenerAsClientDisconnected() {
        PurchaseManager manager = startManager(app.getString(R.string.gg_service_key));
        manager.client.disconnect();
        idle();
        assertEquals(Arrays.asList(BillingErrorType.CLIENT_DISCONNECTED), errors);
        assertFalse(manager.isReady());
    }
}
