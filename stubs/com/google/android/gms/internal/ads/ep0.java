/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a listener action. */
package com.google.android.gms.internal.ads;

public interface ep0 {
    void f(Object target);
}
