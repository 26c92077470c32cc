/*
 * Stateless type with two shared instances, Q and R: a() returns a Boolean flag read from
 * measurement z9_2.a after fetching x9_2.R, and f casts its target to b7.j_2 and calls Y2, so any
 * other target type throws ClassCastException.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

public final class oo0 implements ep0, h8.b2_2 {
    public static final oo0 Q = new oo0();
    public static final oo0 R = new oo0();

    @Override
    public Object a() {
        List flags = h8.u_2.a;
        ((com.google.android.gms.internal.measurement.z9_2) (com.google.android.gms.internal.measurement.aa_2) com.google.android.gms.internal.measurement.x9_2.R.get())
                .getClass();
        return ((Boolean) com.google.android.gms.internal.measurement.z9_2.a.a()).booleanValue();
    }

    @Override
    public void f(Object target) {
        ((b7.j_2) target).Y2();
    }
}
