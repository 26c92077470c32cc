/* Stand-in for Google Mobile Ads internals (Play services ads, not served): merged callback; kind 8: the engine could not be had, so the future fails. */
package com.google.android.gms.internal.ads;

public final class e70 {
    private final Object a;
    private final int kind;

    public e70(Object a, Object b, int kind, int unused) {
        this.a = a;
        this.kind = kind;
    }

    public e70(Object a, int kind, Object unused) {
        this.a = a;
        this.kind = kind;
    }

    public void a(Throwable failure) {
        if (kind == 8) {
            ((ws) a).c(new IllegalStateException("Unable to obtain a JavascriptEngine.", failure));
        }
    }
}
