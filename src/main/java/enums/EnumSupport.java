package enums;

/**
 * The ad pools' load strategy enum as R8 unboxed it: PARALLEL = 1, ALTERNATIVE = 2 (ordinal + 1).
 */
public final class EnumSupport {
    private static final int[] LOAD_STRATEGIES = {1, 2};

    private EnumSupport() {
    }

    public static int[] values(int count) {
        return LOAD_STRATEGIES.clone();
    }

    public static int ordinal(int strategy) {
        return strategy - 1;
    }
}
