/*
 * Provides a predicate over PurchaseManager state with two modes, chosen by kind. The signature
 * mode reads the manager's publicKey on every test, so the key must be set before purchases are
 * filtered with it.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import security.Security;

import java.io.IOException;
import java.util.function.Predicate;

/**
 * Kind 0 tests whether a String sku id is in the manager's productIds. Any other kind checks a
 * Purchase's signature.
 */
public final class PurchaseVerifier implements Predicate {
    public final int kind;
    public final PurchaseManager manager;

    public PurchaseVerifier(PurchaseManager purchaseManager, int kind) {
        this.kind = kind;
        this.manager = purchaseManager;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int kind = this.kind;
        if (kind == 0) {
            String sku = (String) obj;
            // An id that is not in the manager's productIds collection gives false.
            return this.manager.productIds.contains(sku);
        } else {
            PurchaseManager purchaseManager = this.manager;
            Purchase purchase = (Purchase) obj;
            String purchaseData = purchase.getOriginalJson();
            // All three inputs must be non-empty: the purchase JSON, the public key and the
            // signature. If any is null or empty, control falls through to the warning and the
            // result is false.
            if (!TextUtils.isEmpty(purchaseData)) {
                String publicKey = purchaseManager.publicKey;
                if (!TextUtils.isEmpty(publicKey)) {
                    String purchaseSignature = purchase.getSignature();
                    if (!TextUtils.isEmpty(purchaseSignature)) {
                        try {
                            // The key string is turned into a key on every test, and
                            // Security.verifyPurchase checks purchaseData against the signature.
                            return Security.verifyPurchase(Security.generatePublicKey(publicKey), purchaseData, purchaseSignature);
                        } catch (IOException e) {
                            Log.e("IABUtil/Security", "Error generating PublicKey from encoded key: " + e.getMessage());
                            return false;
                        }
                    }
                }
            }
            Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
            return false;
        }
    }
}
