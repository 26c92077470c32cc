/* Stand-in for an R8 string-concatenation outline (Play-services, not served). */
package com.google.android.gms.internal.measurement;

public final class l2_2 {
    private l2_2() {}

    public static String f(String prefix, int value) {
        return prefix + value;
    }
}
