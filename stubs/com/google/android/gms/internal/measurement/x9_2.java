/* Stand-in for a Play-services measurement flag-group supplier (not served). */
package com.google.android.gms.internal.measurement;

public final class x9_2 {
    public static final x9_2 R = new x9_2();
    private final z9_2 group = new z9_2();

    public Object get() {
        return group;
    }
}
