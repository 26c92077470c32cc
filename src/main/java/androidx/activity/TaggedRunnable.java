/*
 * Bundles many unrelated short jobs into one Runnable. The constructor stores an integer taskId
 * and an untyped target. run switches on taskId, casts target to the type that case expects and
 * performs one action on it, so a target of the wrong type makes run throw ClassCastException. Two
 * longer cases are moved into private helpers: one delivers a stored Lottie result to its
 * listeners, the other writes a queue of strings to SharedPreferences as one joined value. Each
 * case returns after its action, so at most one case runs per call.
 */
package androidx.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;

import app.ads.AdPool;
import adload.AdLoader;
import app.billing.PurchaseManager;
import com.fenvano.ads.openapp.AppOpenManager;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;
import com.solrodor.lightmirror.mirrorapp.ui.splash.SplashActivity;
import kotlin.jvm.internal.Intrinsics;
import response.ResponseCode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import o3.c0_2;
import o3.e0_2;

import app.camera.d1_2;
import app.camera.g1_2;
import app.camera.h1_2;
import app.camera.l0_2;
import app.camera.t_2;
import app.camera.v1_2;
import app.camera.w_2;
import app.camera.x1_2;
import app.camera.x_2;
import app.camera.y_2;

import t.z_2;

import y.g0_2;
import y.w0_2;

/** Runs one of several small tasks on {@code target}, chosen by {@code taskId}. */
public final class TaggedRunnable implements Runnable {
    /**
     * Selects the case in run; it is final, so one instance performs the same job every time it
     * runs.
     */
    public final int taskId;
    /**
     * Object that run acts on; its required runtime type depends on taskId, for example a
     * HandlerThread for 14 and a CallbackToFutureAdapter.Completer for 12.
     */
    public final Object target;

    public TaggedRunnable(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    /**
     * Reads the result stored in the task's d field. A non-null value a goes to task.b(value) and
     * nothing else happens; otherwise error b is given to every listener in the task's b
     * collection. When d is null, nothing happens.
     */
    private final void dispatchLottieResult() {
        e0_2 task = (e0_2) this.target;
        c0_2 result = task.d;
        if (result != null) {
            Object value = result.a;
            if (value != null) {
                task.b(value);
                return;
            }
            Throwable error = result.b;
            synchronized (task) {
                // The listeners are copied under the task's lock, so the loop walks a snapshot
                // that changes to the listener collection made during the callbacks cannot
                // disturb; with no listener the error is only logged, not rethrown.
                ArrayList listeners = new ArrayList(task.b);
                if (listeners.isEmpty()) {
                    Logger.warning("Lottie encountered an error but no failure listener was added:", error);
                    return;
                }
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((LottieListener) it.next()).onResult(error);
                }
            }
        }
    }

    /**
     * Appends separator U after every entry of queue V, so entries a and b with separator ; give
     * "a;b;", and an empty queue stores an empty string. The result is stored under key S with
     * commit. Holding the queue's lock keeps other code that synchronizes on it from changing it
     * during the join.
     */
    private final void saveJoinedStrings() {
        g1_2 store = (g1_2) this.target;
        synchronized (store.V) {
            SharedPreferences.Editor edit = ((SharedPreferences) store.R).edit();
            String key = (String) store.S;
            StringBuilder builder = new StringBuilder();
            for (String entry : (ArrayDeque<String>) store.V) {
                builder.append(entry);
                builder.append((String) store.U);
            }
            edit.putString(key, builder.toString()).commit();
        }
    }

    /**
     * Any taskId that no case names falls to the default billing report, so target must then be an
     * i7.k_2.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 1:
                k_2.b((k_2) this.target);
                return;
            case 2:
                ((q_2) this.target).b();
                return;
            case 3:
                ((z.f_2) this.target).a();
                return;
            case 4:
                w_2 stateTask = (w_2) this.target;
                // Does nothing once R is set. Otherwise camera field m0 must equal 6, or
                // checkState throws IllegalStateException; then w(true) runs when c() returns true
                // and x(true) runs otherwise.
                if (!stateTask.R) {
                    androidx.core.util.Preconditions.checkState(((x_2) stateTask.T).f.m0 == 6, null);
                    boolean ready = ((x_2) stateTask.T).c();
                    y_2 camera = ((x_2) stateTask.T).f;
                    if (ready) {
                        camera.w(true);
                    } else {
                        camera.x(true);
                    }
                }
                return;
            case 5:
                ((l0_2) this.target).h.c();
                return;
            case 6:
                Set<v1_2> sessions = (LinkedHashSet<v1_2>) this.target;
                // Static read kept for its class initialization.
                int unusedCount = d1_2.c;
                // Calls e on each session with the session itself as argument; getClass() throws
                // NullPointerException first for a null element.
                for (v1_2 session : sessions) {
                    session.getClass();
                    session.e(session);
                }
                return;
            case 9:
                v1_2 closedSession = (v1_2) this.target;
                closedSession.i(closedSession);
                return;
            case 10:
                x1_2.t((x1_2) this.target);
                return;
            case 11:
                t.e_2.a(((z_2) this.target).b);
                return;
            case 12:
                ((CallbackToFutureAdapter.Completer) this.target).set(null);
                return;
            case 13:
                ExecutorService executor = (ExecutorService) this.target;
                // Static read kept for its class initialization.
                y.e0_2 sharedInstance = g0_2.C;
                // shutdown lets already submitted tasks finish but rejects new ones.
                executor.shutdown();
                return;
            case 14:
                ((HandlerThread) this.target).quitSafely();
                return;
            case 15:
                w0_2 resource = (w0_2) this.target;
                // Flag l, read and set under lock k, makes the close, release and a() sequence run
                // once; a later run finds l true and skips it.
                synchronized (resource.k) {
                    if (!resource.l) {
                        resource.m.close();
                        resource.n.release();
                        resource.r.a();
                        resource.l = true;
                    }
                }
                return;
            case 16:
                ((y.g1_2) this.target).e.cancel(true);
                return;
            case 17:
                t_2 callback = (t_2) ((z.o_2) this.target);
                // Acts only when m0 equals 2, calling x(false); in any other state the run does
                // nothing.
                if (callback.c.m0 == 2) {
                    callback.c.x(false);
                    return;
                }
                return;
            case 18:
                h0.r_2 holder = (h0.r_2) this.target;
                h0.b_2 pending = holder.g;
                // Calls a() on the pending g and then clears it, so a second run on the same
                // holder does nothing.
                if (pending != null) {
                    pending.a();
                    holder.g = null;
                    return;
                }
                return;
            case 19:
                dispatchLottieResult();
                return;
            case 20:
                s5.g_2 host = (s5.g_2) this.target;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.i.clear();
                host.a.b();
                return;
            case 21:
                n6.j_2 worker = (n6.j_2) this.target;
                worker.getClass();
                ((o6.k_2) worker.d).h(new s.k_2(27, worker));
                return;
            case 22:
                ta.c_2 installations = (ta.c_2) this.target;
                // Static read kept for its class initialization.
                Object lock = ta.c_2.m;
                installations.b(false);
                return;
            case 23:
                saveJoinedStrings();
                return;
            case 24:
                xa.e0_2 request = (xa.e0_2) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " finishing.");
                request.b.d(null);
                return;
            case 25:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // tapCount rises by one on every run: a run that starts at 1 makes it 2 and hides
                // nothing, and the next makes it 3 and hides both views if hintView is not already
                // INVISIBLE.
                int count = mainActivity.tapCount + 1;
                mainActivity.tapCount = count;
                // The count grows on every run. Both views are set to INVISIBLE from the third run
                // on, while hintView still shows.
                if (count >= 3 && mainActivity.getBinding().hintView.getVisibility() != View.INVISIBLE) {
                    mainActivity.getBinding().hintLabel.setVisibility(View.INVISIBLE);
                    mainActivity.getBinding().hintView.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 26:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int initialState = SplashActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                AppOpenManager appOpenManager = AppOpenManager.INSTANCE;
                Context applicationContext = splashActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // Loads only when the shared pool exists, using the application context rather
                // than the activity; with no pool the run does nothing.
                AdPool adPool = AppOpenManager.adPool;
                if (adPool != null) {
                    AdLoader.load(adPool, applicationContext, 0L, 0, null, 14);
                    return;
                }
                return;
            default:
                i7.k_2 connection = (i7.k_2) this.target;
                ((PurchaseManager) connection.Q).listener.onBillingResult((PurchaseManager) connection.Q, new h1_2(ResponseCode.CLIENT_DISCONNECTED, "Billing service: disconnected", 99, 9));
                return;
        }
    }
}
