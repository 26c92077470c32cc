/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a flag with its default value. */
package com.google.android.gms.internal.ads;

public final class ye {
    public final String name;
    public final Object b;

    public ye(String name, Object defaultValue) {
        this.name = name;
        this.b = defaultValue;
    }
}
