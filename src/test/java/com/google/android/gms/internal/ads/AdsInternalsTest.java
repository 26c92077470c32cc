package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    private static final hl PASS = new hl(0, null);
    private final ek echo = (fn, arg) -> fn + "(" + arg + ")";

    private static Object done(m9.a_2 f) throws Exception {
        assertTrue(f.isDone());
        return f.get();
    }

    @Test
    public void jsEngineKindsCallTheNamedFunction() throws Exception {
        assertEquals("render(x)", done(new ll(() -> new g.d0_2(echo, null), "render", PASS, PASS).f("x")));
        m9.a_2 failed = new ll(() -> new g.d0_2(null, new RuntimeException("gone")), "render", PASS, PASS).f("x");
        ExecutionException e = assertThrows(ExecutionException.class, failed::get);
        assertEquals("Unable to obtain a JavascriptEngine.", e.getCause().getMessage());
        assertEquals("google.afma.activeView.handleUpdate(u)", done(new ll(y.c_2.Z(echo), PASS, PASS).f("u")));
    }

    @Test
    public void clickAttributionTagsTheUrl() throws Exception {
        ws registered = new ws();
        registered.b(null);
        Uri[] sent = new Uri[1];
        hy owner = new hy(new fy((uri, event) -> { sent[0] = uri; return registered; }), q11.INSTANCE);
        Uri.Builder builder = Uri.parse("https://x.test/pagead/aclk?a=1").buildUpon();
        Object viaApi = done(new ll(owner, builder, "https://x.test/pagead/aclk", null).f(1));
        assertEquals("https://x.test/pagead/aclk?a=1&arst=12", viaApi);
        // The registered copy carries the source flag and the configured authority.
        assertEquals("ad.doubleclick.net", sent[0].getAuthority());
        assertEquals("1", sent[0].getQueryParameter("ars"));
        Uri.Builder plain = Uri.parse("https://x.test/c").buildUpon();
        assertEquals("https://x.test/c?arst=10", done(new ll(owner, plain, "l", null).f(0)));
    }

    @Test
    public void rendererKinds() throws Exception {
        ip request = new ip();
        qe0 source = r -> y.c_2.Z(r == request ? "fetched" : "other");
        l11 producer = v -> y.c_2.Z(v + "+rendered");
        assertEquals("fetched+rendered", done(new ll(new tk0((b21) Runnable::run), source, request, producer, 3).f(new ne0())));
        nh0 renderer = (rq, in, arg) -> y.c_2.Z(rq.E);
        for (int kind : new int[] {4, 6, 8}) {
            assertEquals("banner", done(new ll(renderer, new eq0("banner", 0), new kq0(), new e00(), kind).f(null)));
        }
    }

    @Test
    public void customTabRendererFillsTheOverlay() throws Exception {
        v30 webView = new v30();
        int[] counted = new int[2];
        dx loader = (request, listener) -> new cx(() -> webView, "pending-ad");
        xh0 owner = new xh0(loader, (dq0) (e, v) -> { counted[0] = e; counted[1] = v; });
        Uri uri = Uri.parse("https://x.test/tab");
        assertEquals("pending-ad", done(new ll(owner, uri, new kq0(), new eq0("t", 0), 5).f(null)));
        assertEquals(2, counted[0]);
        assertEquals(3, counted[1]);
    }

    @Test
    public void fallbackRendererTimesOutAndTraces() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        m9.a_2[] seen = new m9.a_2[1];
        yi0 owner = new yi0(null, scheduler, new dt0(), (in, rq, result, h) -> seen[0] = result, null);
        m9.a_2 result = new ll(owner, new eq0("fallback", 5000), new kq0(), (ch0) (in, rq) -> y.c_2.Z("ok"), 7)
                .f(new RuntimeException("first renderer failed"));
        assertEquals("ok", result.get());
        assertSame(result, seen[0]);
        scheduler.shutdown();
    }

    @Test
    public void preloadKindStoresOrWraps() throws Exception {
        pr0 state = new pr0();
        Object[] stored = new Object[2];
        tq0 store = (key, entry) -> { stored[0] = key; stored[1] = entry; };
        dr0 entry = new dr0();
        assertNull(done(new ll(state, new dz(new xo0("cfg")), store, new zo0("k"), 9).f(entry)));
        assertTrue(state.d);
        assertEquals("cfg", entry.a);
        assertEquals("k", stored[0]);
        state.c = true;
        jr0 wrapped = (jr0) done(new ll(state, new dz(new xo0("cfg")), store, new zo0("k2"), 9).f(new dr0()));
        assertEquals("k2", wrapped.request.g);
    }

    @Test
    public void releaserFlagsAndWriteError() {
        j00 ad = new j00();
        new o00(ad).q();
        assertTrue(ad.destroyed);
        assertEquals(Boolean.TRUE, oo0.Q.a());
        boolean[] called = new boolean[1];
        oo0.R.f((b7.j_2) () -> called[0] = true);
        assertTrue(called[0]);
        ll1 error = new ll1(-6, new w5(), true);
        assertEquals("AudioTrack write failed: -6", error.getMessage());
        assertTrue(error.R);
    }
}
