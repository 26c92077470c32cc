/* Stand-in for Google Mobile Ads internals (Play services ads, not served): merged callback; kind 22 destroys a loaded j00, and it passes values through as serializer and parser. */
package com.google.android.gms.internal.ads;

public final class hl implements gl, fl {
    public final int kind;
    public final Object target;

    public hl(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onSuccess(Object value) {
        if (kind == 22 && value instanceof j00) {
            ((j00) value).a();
        }
    }

    public void onFailure(Throwable failure) {
        c7.f0_2.h("Ad future failed", failure);
    }

    @Override
    public Object a(Object input) {
        return input;
    }

    @Override
    public Object b(Object output) {
        return output;
    }
}
