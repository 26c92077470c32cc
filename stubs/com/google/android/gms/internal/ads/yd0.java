/* Stand-in for Google Mobile Ads internals (Play services ads, not served): merged AsyncFunction; kind 5: once the source is registered, tag the original builder with type 12. */
package com.google.android.gms.internal.ads;

import android.net.Uri;

public final class yd0 implements l11 {
    private final int kind;
    private final Object target;

    public yd0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public m9.a_2 f(Object registered) {
        Uri.Builder builder = (Uri.Builder) target;
        builder.appendQueryParameter((String) a7.q_2.d.c.a(cf.J8), "12");
        return y.c_2.Z(builder.toString());
    }
}
