/*
 * Copies the id, formatted price, price in micros and currency code out of SkuDetails once, and
 * keeps the details object for later use.
 */
package sku;

import com.android.billingclient.api.SkuDetails;

/** A product as the store lists it. */
public final class SkuInfo {
    public final String sku;
    public final String price;
    /**
     * Micros are millionths of the currency unit; for example, 1.99 is 1990000.
     */
    public final long priceAmountMicros;
    public final String priceCurrencyCode;
    public final SkuDetails skuDetails;

    public SkuInfo(SkuDetails skuDetails) {
        this.sku = skuDetails.getSku();
        this.price = skuDetails.getPrice();
        this.priceAmountMicros = skuDetails.getPriceAmountMicros();
        this.priceCurrencyCode = skuDetails.getPriceCurrencyCode();
        this.skuDetails = skuDetails;
    }
}
