/*
 * Implements l11 in one class whose int tag a, fixed by the constructor, picks what f does with
 * its argument, while the Object fields b to e hold constructor arguments whose real types differ
 * by tag. Tags 0 and 1 route through a(); tags 2, 3, 5 and 7 unpack their fields and build a
 * future from platform or ad calls; tags 4, 6 and 8 all forward to nh0.c; any other tag runs a
 * locked step on a pr0. Each path returns an m9.a_2, and the tag must match the field types
 * because f casts without checks.
 */
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.InputEvent;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.concurrent.TimeUnit;

public final class ll implements l11 {
    /**
     * Set to 0 and 2 by their own constructors, to 1 by the m9.a_2 constructor, and to any value
     * by the five-argument constructor.
     */
    public final int a;
    /**
     * The real types of e, d, c and b depend on a; the casts in each case of f show them.
     */
    public final Object e;
    public final Object d;
    public final Object c;
    public final Object b;

    /**
     * Tag 0: input is the cl whose a() future a(Object) attaches its callbacks to.
     */
    public ll(cl input, String label, gl left, fl right) {
        this.a = 0;
        this.e = input;
        this.d = label;
        this.c = left;
        this.b = right;
    }

    /**
     * f reaches this method only for tags 0 and 1; any tag other than 0 takes the default branch,
     * which treats e as an m9.a_2.
     */
    public final m9.a_2 a(Object o) {
        int kind = this.a;
        Object input = this.e;
        switch (kind) {
            case 0:
                {
                    ws result = new ws();
                    g.d0_2 future = ((cl) input).a();
                    c7.f0_2.a("callJs > getEngine: Promise created");
                    // result is returned without waiting; lo and e70 both receive it together with
                    // future, and lo also receives o.
                    future.n(new lo(this, future, o, result, 7, 0), new e70(result, future, 8, 0));
                    return result;
                }
            default:
                {
                    nl call = new nl(this, 1, o);
                    // Chains nl, bound to this and o, onto the future held in e, on executor us.f.
                    return y.c_2.c0((m9.a_2) input, call, us.f);
                }
        }
    }

    /**
     * A field of the wrong type fails with ClassCastException only when f runs, not at
     * construction.
     */
    @Override
    public final m9.a_2 f(Object o) throws kv {
        int kind = this.a;
        // Stays null unless the default branch runs with owner.c set.
        jr0 wrapper = null;
        switch (kind) {
            case 0:
                return a(o);
            case 1:
                return a(o);
            case 2:
                {
                    hy owner = (hy) this.b;
                    Uri.Builder uriBuilder = (Uri.Builder) this.c;
                    String labelText = (String) this.d;
                    InputEvent inputEvent = (InputEvent) this.e;
                    Integer integer = (Integer) o;
                    owner.getClass();
                    m9.a_2 result;
                    // A null integer fails here on unboxing. Input 1 registers a copy of the
                    // builder through registerSourceAsync; any other value, such as 0, appends to
                    // uriBuilder itself and returns its string.
                    if (integer.intValue() == 1) {
                        // build().buildUpon() yields a fresh builder, so the parameters added
                        // below leave uriBuilder untouched.
                        Uri.Builder builder = uriBuilder.build().buildUpon();
                        ye key1 = cf.K8;
                        a7.q_2 settings = a7.q_2.d;
                        // Parameter names come from the K8 and J8 settings; the values 1 and 12
                        // are fixed.
                        builder.appendQueryParameter((String) settings.c.a(key1), "1");
                        ye key2 = cf.J8;
                        bf config = settings.c;
                        builder.appendQueryParameter((String) config.a(key2), "12");
                        // The authority is replaced by the M8 setting only when labelText contains
                        // the L8 setting value.
                        if (labelText.contains((CharSequence) config.a(cf.L8))) {
                            builder.authority((String) config.a(cf.M8));
                        }
                        Uri uri = builder.build();
                        androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures resolver = owner.c.a;
                        resolver.getClass();
                        // yd0 receives the unmodified uriBuilder, not the registered uri.
                        result = y.c_2.c0(t11.q(resolver.registerSourceAsync(uri, inputEvent)), new yd0(5, uriBuilder), owner.f);
                    } else {
                        ye key = cf.J8;
                        // This mutates the shared uriBuilder, so a second call with a non-1 input
                        // appends the J8 parameter again.
                        uriBuilder.appendQueryParameter((String) a7.q_2.d.c.a(key), "10");
                        result = y.c_2.Z(uriBuilder.toString());
                    }
                    return result;
                }
            case 3:
                {
                    tk0 owner = (tk0) this.b;
                    qe0 source = (qe0) this.c;
                    ip request = (ip) this.e;
                    l11 producer = (l11) this.d;
                    ne0 value = (ne0) o;
                    b21 executor = (b21) owner.R;
                    // The future from source.t(request) feeds producer, run on owner.R cast to
                    // b21.
                    return y.c_2.c0(source.t(request), producer, executor);
                }
            case 4:
                // Tags 4, 6 and 8 make the same call, so these tags do not differ in behaviour.
                return ((nh0) this.b).c((eq0) this.c, (kq0) this.e, (e00) this.d);
            case 5:
                {
                    xh0 owner = (xh0) this.b;
                    Uri uri = (Uri) this.c;
                    kq0 input = (kq0) this.e;
                    eq0 request = (eq0) this.d;
                    owner.getClass();
                    try {
                        // Builds a Custom Tabs intent aimed at uri and wraps it, with a null
                        // second argument, in b7.c_2.
                        androidx.browser.customtabs.CustomTabsIntent tabsIntent = new androidx.browser.customtabs.CustomTabsIntent.Builder().build();
                        tabsIntent.intent.setData(uri);
                        b7.c_2 params = new b7.c_2(tabsIntent.intent, null);
                        ws result = new ws();
                        // pending is created with a callback that holds result through yj; result
                        // is filled only on the next line, after that callback exists.
                        cx pending = ((dx) owner.c).a(new fw(input, request, null), new e70(new yj(result), 17, null));
                        result.b(new AdOverlayInfoParcel(params, null, (v30) pending.s0.c(), null, new qs(0, 0, false, false),
                                null, null));
                        ((dq0) owner.e).c(2, 3);
                        // The returned future carries pending.h(), not result.
                        return y.c_2.Z(pending.h());
                    } catch (Throwable error) {
                        c7.f0_2.h("Error in CustomTabsAdRenderer", error);
                        throw error;
                    }
                }
            case 6:
                return ((nh0) this.b).c((eq0) this.c, (kq0) this.e, (e00) this.d);
            case 7:
                {
                    yi0 owner = (yi0) this.b;
                    eq0 request = (eq0) this.c;
                    kq0 input = (kq0) this.e;
                    ch0 producer = (ch0) this.d;
                    Throwable error = (Throwable) o;
                    // Logs through an os0 built with code 12 and tagged with request.E before
                    // producer runs.
                    os0 log = nd.a_2.i(owner.j, 12);
                    log.N(request.E);
                    log.g();
                    // request.R is passed to y.c_2.d0 as a millisecond duration, with executor
                    // owner.f.
                    m9.a_2 result = y.c_2.d0(producer.a(input, request), request.R, TimeUnit.MILLISECONDS, owner.f);
                    dt0 handler = owner.c;
                    // owner.h and W are both given this same result future, and W also gets the
                    // log.
                    owner.h.b(input, request, result, handler);
                    com.google.android.gms.internal.play_billing.g0_2.W(result, owner.k, log, false);
                    return result;
                }
            case 8:
                return ((nh0) this.b).c((eq0) this.c, (kq0) this.e, (e00) this.d);
            default:
                {
                    pr0 owner = (pr0) this.b;
                    dz source = (dz) this.c;
                    tq0 input = (tq0) this.e;
                    zo0 producer = (zo0) this.d;
                    dr0 dr = (dr0) o;
                    // Holding owner's monitor keeps the write to d and the read of c together for
                    // any other code that locks owner.
                    synchronized (owner) {
                        owner.d = true;
                        // Copies Q from source.R, cast through np0 to xo0, into dr before dr is
                        // used.
                        dr.a = ((xo0) (np0) source.R).Q;
                        // With owner.c false, dr goes to input.C with producer.g and the future
                        // holds null; with it true, nothing is sent and the future holds a jr0 of
                        // dr and producer.
                        if (!owner.c) {
                            input.C(producer.g, dr);
                        } else {
                            wrapper = new jr0(dr, producer);
                        }
                        return y.c_2.Z(wrapper);
                    }
                }
        }
    }

    /**
     * Tag 2 constructor for the measurement registration case.
     */
    public ll(hy right, Uri.Builder left, String label, InputEvent input) {
        this.a = 2;
        this.b = right;
        this.c = left;
        this.d = label;
        this.e = input;
    }

    /**
     * input goes to e and label to d, so parameter order differs from field letter order.
     */
    public ll(Object right, Object left, Object input, Object label, int kind) {
        this.a = kind;
        this.b = right;
        this.c = left;
        this.e = input;
        this.d = label;
    }

    /**
     * Tag 1 fixes d to the activeView handleUpdate string; left and right are both hl.
     */
    public ll(m9.a_2 input, hl left, hl right) {
        this.a = 1;
        this.e = input;
        this.d = "google.afma.activeView.handleUpdate";
        this.c = left;
        this.b = right;
    }
}
