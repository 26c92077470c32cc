/*
 * Extracts the sku id string from a SkuInfo; the input must be a SkuInfo.
 */
package app.billing;

import java.util.function.Function;

import sku.SkuInfo;

public final class SkuIdMapper implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((SkuInfo) obj).sku;
    }
}
