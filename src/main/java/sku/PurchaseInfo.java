/*
 * Pairs a product id with the billing library's Purchase for it; both are fixed at construction.
 */
package sku;

import com.android.billingclient.api.Purchase;

/** An owned or bought product. */
public class PurchaseInfo {
    public final String sku;
    public final Purchase purchase;

    public PurchaseInfo(String sku, Purchase purchase) {
        this.sku = sku;
        this.purchase = purchase;
    }
}
