/* Stand-in for the Play Store's billing service (not served): the store the served Play Billing client binds to. It answers unpaid: it lists the product details asked for at $4.99, owns nothing unless a test adds a purchase, and its purchase screen ends cancelled. */
package playstore;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzd;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The client looks for a service with action ACTION in package PACKAGE, binds to it and reads the
 * binder through the library's internal IInAppBillingService interface (zzd). The binder here
 * answers that interface in process, so nothing is parcelled.
 */
public class PlayStoreBillingService extends Service {
    public static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";
    static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int BILLING_UNAVAILABLE = 3;
    static final int ITEM_NOT_OWNED = 8;

    /** Owned in-app purchases as {original JSON, signature}; only a test's own call adds one. */
    private static final List<String[]> owned = new ArrayList<>();

    public static synchronized void addOwnedPurchase(String originalJson, String signature) {
        owned.add(new String[] {originalJson, signature});
    }

    public static synchronized void clearOwnedPurchases() {
        owned.clear();
    }

    /** The result the store's purchase screen gives back: the user closes it without buying. */
    public static Intent purchaseScreenResult() {
        return new Intent().putExtra("RESPONSE_CODE", USER_CANCELED).putExtra("DEBUG_MESSAGE", "User canceled");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Store(getApplicationContext());
    }

    static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", "");
        return bundle;
    }

    static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** IInAppBillingService as the client's zzd names its methods. */
    static final class Store extends Binder implements zzd {
        private final Context context;

        Store(Context context) {
            this.context = context;
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** isBillingSupported: every API version and type is. */
        @Override
        public int zzb(int apiVersion, String packageName, String type) {
            return OK;
        }

        /** isBillingSupportedExtraParams. */
        @Override
        public int zzc(int apiVersion, String packageName, String type, Bundle extras) {
            return OK;
        }

        /** getSkuDetails: each id asked for, at $4.99. */
        @Override
        public Bundle zzk(int apiVersion, String packageName, String type, Bundle skus) {
            ArrayList<String> details = new ArrayList<>();
            for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
                try {
                    details.add(new JSONObject().put("productId", sku).put("type", type).put("title", sku).put("description", sku)
                            .put("price", "$4.99").put("price_amount_micros", 4990000L).put("price_currency_code", "USD").toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            Bundle bundle = response(OK);
            bundle.putStringArrayList("DETAILS_LIST", details);
            return bundle;
        }

        /** getSkuDetailsExtraParams. */
        @Override
        public Bundle zzl(int apiVersion, String packageName, String type, Bundle skus, Bundle extras) {
            return zzk(apiVersion, packageName, type, skus);
        }

        /** getPurchases: the owned in-app purchases, in one page. */
        @Override
        public Bundle zzi(int apiVersion, String packageName, String type, String continuationToken) {
            ArrayList<String> skus = new ArrayList<>();
            ArrayList<String> data = new ArrayList<>();
            ArrayList<String> signatures = new ArrayList<>();
            synchronized (PlayStoreBillingService.class) {
                for (String[] purchase : "inapp".equals(type) ? owned : new ArrayList<String[]>()) {
                    skus.add(parse(purchase[0]).optString("productId"));
                    data.add(purchase[0]);
                    signatures.add(purchase[1]);
                }
            }
            Bundle bundle = response(OK);
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return bundle;
        }

        /** getPurchasesExtraParams. */
        @Override
        public Bundle zzj(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) {
            return zzi(apiVersion, packageName, type, continuationToken);
        }

        /** getPurchaseHistory: none. */
        @Override
        public Bundle zzh(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) {
            Bundle bundle = response(OK);
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
            return bundle;
        }

        /** getBuyIntent: the store's purchase screen, which ends cancelled (purchaseScreenResult). */
        @Override
        public Bundle zzf(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Intent screen = new Intent("com.android.vending.billing.PURCHASE").setPackage(PACKAGE).putExtra("sku", sku).putExtra("type", type);
            Bundle bundle = response(OK);
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, sku.hashCode(), screen, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            return bundle;
        }

        /** getBuyIntentExtraParams. */
        @Override
        public Bundle zzg(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extras) {
            return zzf(apiVersion, packageName, sku, type, developerPayload);
        }

        /** acknowledgePurchase: owned ones are acknowledged. */
        @Override
        public Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extras) {
            return response(ownedIndex(purchaseToken) >= 0 ? OK : ITEM_NOT_OWNED);
        }

        /** consumePurchase: an owned one is used up. */
        @Override
        public int zza(int apiVersion, String packageName, String purchaseToken) {
            synchronized (PlayStoreBillingService.class) {
                int index = ownedIndex(purchaseToken);
                if (index < 0) {
                    return ITEM_NOT_OWNED;
                }
                owned.remove(index);
                return OK;
            }
        }

        /** consumePurchaseExtraParams. */
        @Override
        public Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extras) {
            return response(zza(apiVersion, packageName, purchaseToken));
        }

        /** The subscription intents: this store sells no subscriptions. */
        @Override
        public Bundle zzm(int apiVersion, String packageName, String sku, String type, Bundle extras) {
            return response(BILLING_UNAVAILABLE);
        }

        private static int ownedIndex(String purchaseToken) {
            synchronized (PlayStoreBillingService.class) {
                for (int i = 0; i < owned.size(); i++) {
                    JSONObject json = parse(owned.get(i)[0]);
                    if (purchaseToken != null && purchaseToken.equals(json.optString("purchaseToken", json.optString("token")))) {
                        return i;
                    }
                }
                return -1;
            }
        }
    }
}
