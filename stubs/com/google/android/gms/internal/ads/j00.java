/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a loaded ad object, destroyed once done with. */
package com.google.android.gms.internal.ads;

public class j00 {
    public boolean destroyed;

    public void a() {
        destroyed = true;
    }
}
