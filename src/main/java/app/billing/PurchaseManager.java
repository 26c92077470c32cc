package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import app.camera.CameraTask;
import callbacks.BillingEventHandler;
import purchases.PurchaseRecord;
import sku.SkuInfo;
import skutypes.SkuType;

/**
 * The app's billing wrapper. start()/connect() connects to the store; once connected it fetches
 * the details of productIds (PurchaseUpdateRunnable kind 0) and the owned purchases (CameraTask
 * kind 8); a bought product arrives through PurchaseUpdateRunnable kind 1. Only purchases of known
 * ids whose signature verifies against publicKey count. Failures go to listener.onError. The client
 * answers on threads of its own; the manager takes the answers on the main thread and posts every
 * result there, so a listener attached right after start() gets them all.
 */
public final class PurchaseManager {
    public final Context context;
    public final String publicKey;
    public List<String> productIds = new ArrayList<>();

    // Options as the three callers spell them. Acknowledging and logging are done; restoring on
    // start and verifying always are; no id is registered as consumable or subscription, so
    // autoConsume, consumable and subscriptionsEnabled change nothing.
    public boolean autoAcknowledge;
    public boolean autoConsume;
    public boolean loggingEnabled;
    public boolean isAutoConnect;
    public boolean isRestorePurchaseOnStart;
    public boolean isVerifyPurchases;
    public boolean consumable;
    public boolean subscriptionsEnabled;
    public boolean debugLogging;

    public BillingEventHandler listener;
    /** The listener as CameraTask reads it; set from listener before each posted result runs. */
    public BillingEventHandler purchaseListener;
    public BillingClient client;
    public List<SkuInfo> fetchedSkus = new ArrayList<>();
    public final List<PurchaseRecord> ownedPurchases = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public PurchaseManager(Context context, String publicKey) {
        this.context = context.getApplicationContext();
        this.publicKey = publicKey;
    }

    public final void start() {
        connect();
    }

    public final void connect() {
        if (client == null) {
            client = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this::onPurchasesUpdated).build();
        }
        log("connecting");
        client.startConnection(new i7.k_2(this));
    }

    public final boolean isReady() {
        return client != null && client.isReady();
    }

    /** MainActivity's name for isReady(): a purchase can be launched. */
    public final boolean isProPurchased() {
        return isReady();
    }

    /** Reloads the owned purchases, connecting first if the connection is gone. */
    public final void refresh() {
        if (isReady()) {
            fetchOwnedPurchases();
        } else {
            connect();
        }
    }

    public final void onConnected() {
        log("connected");
        client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(productIds).setType(BillingClient.SkuType.INAPP).build(), (result, details) -> handler.post(() -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                post(new BillingResultDispatcher(this, result, 8));
                return;
            }
            SkuDetailsMapper mapper = new SkuDetailsMapper(this);
            List<SkuInfo> skus = new ArrayList<>();
            for (SkuDetails skuDetails : details) {
                skus.add((SkuInfo) mapper.apply(skuDetails));
            }
            fetchedSkus = skus;
            log("details: " + fetchedSkus.stream().map(new SkuIdMapper()).collect(Collectors.toList()));
            post(fetchedSkus.isEmpty() ? new ClientStateErrorDispatcher(this, 2) : new PurchaseUpdateRunnable(this, fetchedSkus, 0));
        }));
        fetchOwnedPurchases();
    }

    public final void fetchOwnedPurchases() {
        if (!isReady()) {
            post(new ClientStateErrorDispatcher(this, 3));
            return;
        }
        client.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, purchases) -> handler.post(() -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                report(result);
                return;
            }
            List<PurchaseRecord> owned = accept(purchases);
            ownedPurchases.clear();
            ownedPurchases.addAll(owned);
            post(new CameraTask(this, SkuType.INAPP, owned, 8));
        }));
    }

    public final void purchase(Activity activity, String productId) {
        launchPurchase(activity, productId);
    }

    public final void requestPurchase(Activity activity, String productId) {
        launchPurchase(activity, productId);
    }

    public final void launchPurchase(Activity activity, String productId) {
        if (!isReady()) {
            post(new ClientStateErrorDispatcher(this, 0));
            return;
        }
        Optional<SkuInfo> skuInfo = fetchedSkus.stream().filter(new SkuPredicate(productId, 0)).findFirst();
        if (!skuInfo.isPresent()) {
            post(new ClientStateErrorDispatcher(this, 2));
            return;
        }
        BillingResult result = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuInfo.get().skuDetails).build());
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            report(result);
        }
    }

    public final SkuInfo toSkuInfo(SkuDetails skuDetails) {
        return new SkuInfo(skuDetails);
    }

    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            report(result);
            return;
        }
        if (purchases == null) {
            return;
        }
        List<PurchaseRecord> bought = accept(purchases);
        if (!bought.isEmpty()) {
            ownedPurchases.addAll(bought);
            post(new PurchaseUpdateRunnable(this, bought, 1));
        }
    }

    /** Keeps the purchased ones with a known id and a valid signature; acknowledges them if asked. */
    private List<PurchaseRecord> accept(List<Purchase> purchases) {
        List<PurchaseRecord> accepted = new ArrayList<>();
        for (Purchase purchase : purchases) {
            String sku = purchase.getSkus().get(0);
            if (!new PurchaseVerifier(this, 0).test(sku) || !new PurchaseVerifier(this, 1).test(purchase)) {
                log("refused purchase of " + sku);
                continue;
            }
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                if (autoAcknowledge) {
                    post(new ClientStateErrorDispatcher(this, 5));
                }
                continue;
            }
            accepted.add(new PurchaseRecord(sku, purchase));
            if (autoAcknowledge && !purchase.isAcknowledged()) {
                client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), ackResult -> {
                    if (ackResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        post(new BillingResultDispatcher(this, ackResult, 10));
                    }
                });
            }
        }
        return accepted;
    }

    /** Store codes 1 to 8 are BillingResultDispatcher kinds 0 to 7; any other failure is ERROR (5). */
    public final void report(BillingResult result) {
        int code = result.getResponseCode();
        post(new BillingResultDispatcher(this, result, code >= 1 && code <= 8 ? code - 1 : 5));
    }

    /** Runs the task on the main thread with the listener attached by then; without one it is dropped. */
    public final void post(Runnable task) {
        handler.post(() -> {
            purchaseListener = listener;
            if (listener != null) {
                task.run();
            }
        });
    }

    private void log(String message) {
        if (loggingEnabled || debugLogging) {
            Log.d("PurchaseManager", message);
        }
    }
}
