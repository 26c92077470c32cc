/*
 * Checks internal ads helpers by calling them directly, with lambdas in place of their
 * collaborators, and then comparing what comes back. Lambdas and one-element arrays record the
 * arguments the helpers passed on, so a test can assert both the returned value and the side
 * calls. The done helper requires that a result has already finished, so most cases expect work
 * that completes on the calling thread. Only the fallback case waits with get, on a scheduled
 * executor.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    private static final hl PASS = new hl(0, null);
    /**
     * echo formats its two arguments as name(argument), so each expected string shows which
     * function name and argument reached it.
     */
    private final ek echo = (fn, arg) -> fn + "(" + arg + ")";

    /**
     * Fails if the result has not finished yet, so get never blocks here.
     */
    private static Object done(m9.a_2 f) throws Exception {
        assertTrue(f.isDone());
        return f.get();
    }

    @Test
    public void jsEngineKindsCallTheNamedFunction() throws Exception {
        assertEquals("render(x)", done(new ll(() -> new g.d0_2(echo, null), "render", PASS, PASS).f("x")));
        // Supplying null and an exception in place of echo yields a failed result, whose cause
        // carries the message checked below.
        m9.a_2 failed = new ll(() -> new g.d0_2(null, new RuntimeException()), "render", PASS, PASS).f("x");
        assertEquals("Unable to obtain a JavascriptEngine.",
                assertThrows(ExecutionException.class, failed::get).getCause().getMessage());
        // Here the function name is fixed, so the echo shows the full
        // google.afma.activeView.handleUpdate name applied to u.
        assertEquals("google.afma.activeView.handleUpdate(u)", done(new ll(y.c_2.Z(echo), PASS, PASS).f("u")));
    }

    @Test
    public void clickAttributionTagsTheUrl() throws Exception {
        // Captures the URI that was passed to registerSourceAsync.
        Uri[] sent = new Uri[1];
        hy owner = new hy(new fy(new androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures() {
            public ListenableFuture<kotlin.Unit> registerSourceAsync(Uri uri, android.view.InputEvent event) {
                sent[0] = uri;
                // Completes at once with Unit, so the click path sees a registration that
                // succeeded.
                return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(c -> c.set(kotlin.Unit.INSTANCE));
            }
            public ListenableFuture<kotlin.Unit> deleteRegistrationsAsync(androidx.privacysandbox.ads.adservices.measurement.DeletionRequest r) { return null; }
            public ListenableFuture<kotlin.Unit> registerTriggerAsync(Uri uri) { return null; }
            public ListenableFuture<kotlin.Unit> registerWebSourceAsync(androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest r) { return null; }
            public ListenableFuture<kotlin.Unit> registerWebTriggerAsync(androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest r) { return null; }
            public ListenableFuture<Integer> getMeasurementApiStatusAsync() { return null; }
        }), q11.INSTANCE);
        Uri.Builder builder = Uri.parse("https://x.test/pagead/aclk?a=1").buildUpon();
        // With /pagead/aclk and argument 1, the URL gains arst=12 and a source is registered on
        // ad.doubleclick.net with ars=1. With another path and argument 0, the URL gains arst=10.
        assertEquals("https://x.test/pagead/aclk?a=1&arst=12", done(new ll(owner, builder, "/pagead/aclk", null).f(1)));
        assertEquals("ad.doubleclick.net", sent[0].getAuthority());
        assertEquals("1", sent[0].getQueryParameter("ars"));
        Uri.Builder plain = Uri.parse("https://x.test/c").buildUpon();
        assertEquals("https://x.test/c?arst=10", done(new ll(owner, plain, "l", null).f(0)));
    }

    @Test
    public void rendererKinds() throws Exception {
        // The chain yields the source output followed by the producer's suffix: fetched, then
        // fetched+rendered.
        qe0 source = r -> y.c_2.Z("fetched");
        l11 producer = v -> y.c_2.Z(v + "+rendered");
        assertEquals("fetched+rendered", done(new ll(new tk0((b21) Runnable::run), source, new ip(), producer, 3).f(new ne0())));
        // Kinds 4, 6 and 8 take the same arguments here, and each yields the E value of the first
        // lambda argument, banner.
        for (int kind : new int[] {4, 6, 8}) {
            assertEquals("banner", done(new ll((nh0) (rq, in, arg) -> y.c_2.Z(rq.E), new eq0("banner", 0), new kq0(), new e00(), kind).f(null)));
        }
        int[] counted = new int[1];
        // counted receives ten times the first reported value plus the second, so 23 means that 2
        // and 3 were reported.
        xh0 tabs = new xh0((dx) (rq, listener) -> new cx(v30::new, "pending-ad"), (dq0) (e, v) -> counted[0] = e * 10 + v);
        assertEquals("pending-ad", done(new ll(tabs, Uri.parse("https://x.test/tab"), new kq0(), new eq0("t", 0), 5).f(null)));
        assertEquals(23, counted[0]);
        // This case runs on a scheduled executor, so its result is read with a blocking get rather
        // than done, and the executor is shut down at the end.
        yi0 fallback = new yi0(null, Executors.newSingleThreadScheduledExecutor(), new dt0(), (in, rq, result, h) -> counted[0] = 7, null);
        // An exception as input still yields ok from the last lambda, and the recording lambda
        // sets counted to 7.
        m9.a_2 result = new ll(fallback, new eq0("fb", 5000), new kq0(), (ch0) (in, rq) -> y.c_2.Z("ok"), 7).f(new RuntimeException());
        assertEquals("ok", result.get());
        assertEquals(7, counted[0]);
        fallback.f.shutdown();
    }

    @Test
    public void preloadKindStoresOrWraps() throws Exception {
        pr0 state = new pr0();
        Object[] stored = new Object[1];
        dr0 entry = new dr0();
        // The first call yields null, stores key k through the lambda, copies cfg into entry.a and
        // sets state.d.
        assertNull(done(new ll(state, new dz(new xo0("cfg")), (tq0) (key, e) -> stored[0] = key, new zo0("k"), 9).f(entry)));
        assertTrue(state.d);
        assertEquals("cfg", entry.a);
        assertEquals("k", stored[0]);
        // Once state.c is set, the same kind of call yields a jr0 whose request field g holds the
        // new key k2.
        state.c = true;
        assertEquals("k2", ((jr0) done(new ll(state, new dz(new xo0("c")), null, new zo0("k2"), 9).f(new dr0()))).request.g);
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
        // The message joins a fixed text with the error code, -6 here.
        assertEquals("AudioTrack write failed: -6", new ll1(-6, new w5(), true).getMessage());
    }
}
