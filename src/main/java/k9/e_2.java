package k9;

import kotlin.jvm.internal.Intrinsics;

/**
 * The short names the purchase updates call for Kotlin's null checks and equality; each hands on to the real member.
 */
public final class e_2 {

    private e_2() {
    }

    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void j(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
