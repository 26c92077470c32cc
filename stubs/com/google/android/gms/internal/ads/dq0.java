/* Stand-in for Google Mobile Ads internals (Play services ads, not served): an event counter. */
package com.google.android.gms.internal.ads;

public interface dq0 {
    void c(int event, int value);
}
