/*
 * Holds a list of m9.a_2 futures and, when q runs, attaches a new hl(22, 0) to each through
 * y.c_2.g0 on q11.INSTANCE. The j00 constructor wraps its value via y.c_2.Z into a one-element
 * list, and an empty list makes q do nothing.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class o00 implements vi0 {
    public final List a;

    public o00(j00 future) {
        List futures = Collections.singletonList(y.c_2.Z(future));
        this.a = futures;
    }

    public o00(List futures) {
        this.a = futures;
    }

    @Override // com.google.android.gms.internal.ads.vi0
    public final void q() {
        for (m9.a_2 future : (List<m9.a_2>) this.a) {
            y.c_2.g0(future, new hl(22, 0), q11.INSTANCE);
        }
    }
}
