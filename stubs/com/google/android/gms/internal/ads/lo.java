/* Stand-in for Google Mobile Ads internals (Play services ads, not served): merged callback; kind 7: the engine is ready, call function ll.d with the serialized input and complete the future with the parsed output. */
package com.google.android.gms.internal.ads;

public final class lo {
    private final Object a, b, c, d;
    private final int kind;

    public lo(Object a, Object b, Object c, Object d, int kind, int unused) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    public void a(Object engine) {
        ll call = (ll) a;
        ws result = (ws) d;
        try {
            Object raw = ((ek) engine).d((String) call.d, ((gl) call.c).a(c));
            result.b(((fl) call.b).b(raw));
        } catch (Throwable t) {
            result.c(t);
        }
    }
}
