package purchases;

import com.android.billingclient.api.Purchase;

import sku.PurchaseInfo;

/** PurchaseInfo under the name CameraTask reads, with the sku also as productId. */
public final class PurchaseRecord extends PurchaseInfo {
    public final String productId;

    public PurchaseRecord(String sku, Purchase purchase) {
        super(sku, purchase);
        this.productId = sku;
    }
}
