/* Stand-in for an R8-merged library holder (not served): R is the value held. */
package com.google.android.gms.internal.measurement;

public class t4_2 {
    public final Object R;

    public t4_2(Object value) {
        this.R = value;
    }
}
