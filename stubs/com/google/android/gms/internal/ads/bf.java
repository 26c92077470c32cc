/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the flag reader (here the defaults). */
package com.google.android.gms.internal.ads;

public class bf {
    public Object a(ye flag) {
        return flag.b;
    }
}
