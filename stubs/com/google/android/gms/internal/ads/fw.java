/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a three-value holder (also a mediation listener source); R is the second value. */
package com.google.android.gms.internal.ads;

import mediation.MediationAdapter;

public class fw implements MediationAdapter {
    public final Object Q;
    public final Object R;
    public final Object S;

    public fw(Object first, Object second, Object third) {
        this.Q = first;
        this.R = second;
        this.S = third;
    }
}
