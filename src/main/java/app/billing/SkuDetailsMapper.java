/*
 * Adapts each billing-library SkuDetails into the app's SkuInfo by delegating to the manager's
 * toSkuInfo, wherever a Function is expected.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.function.Function;

public final class SkuDetailsMapper implements Function {
    public final PurchaseManager manager;

    public SkuDetailsMapper(PurchaseManager purchaseManager) {
        this.manager = purchaseManager;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return this.manager.toSkuInfo((SkuDetails) obj);
    }
}
