/* Stand-in for Google Mobile Ads internals (Play services ads, not served): merged AsyncFunction; kind 1: call function ll.d on the resolved engine. */
package com.google.android.gms.internal.ads;

import org.json.JSONException;

public final class nl implements l11 {
    private final Object call;
    private final int kind;
    private final Object input;

    public nl(Object call, int kind, Object input) {
        this.call = call;
        this.kind = kind;
        this.input = input;
    }

    @Override
    public m9.a_2 f(Object engine) throws JSONException {
        ll c = (ll) call;
        Object raw = ((ek) engine).d((String) c.d, ((gl) c.c).a(input));
        return y.c_2.Z(((fl) c.b).b(raw));
    }
}
