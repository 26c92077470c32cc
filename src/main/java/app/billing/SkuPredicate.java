/*
 * Accepts a SkuInfo whose sku equals the stored sku string. Every kind runs the same comparison,
 * so kind never changes the outcome.
 */
package app.billing;

import java.util.function.Predicate;

import sku.SkuInfo;

public final class SkuPredicate implements Predicate {
    public final int kind;
    public final String sku;

    public SkuPredicate(String sku, int kind) {
        this.kind = kind;
        this.sku = sku;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (kind) {
            case 0:
                // equals is called on the element's sku, so that value must be non-null.
                return ((SkuInfo) obj).sku.equals(sku);
            case 1:
                return ((SkuInfo) obj).sku.equals(sku);
            default:
                return ((SkuInfo) obj).sku.equals(sku);
        }
    }
}
