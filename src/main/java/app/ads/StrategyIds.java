package app.ads;

import enums.EnumSupport;

/**
 * Maps the ordinal of a load strategy to the case number used when loading ads.
 */
public abstract class StrategyIds {
    public static final int[] cases;

    static {
        // Ordinals other than 0 and 1 stay 0, a case that loadAds skips.
        int[] mapping = new int[EnumSupport.values(2).length];
        mapping[0] = 1;
        mapping[1] = 2;
        cases = mapping;
    }
}
