/*
 * Exposes one shared instance, MAIN, built at class load from an i_2 created with 28 and the main
 * looper.
 */
package app.status;

import android.os.Looper;

import androidx.datastore.preferences.protobuf.i_2;

public final class MainThreadHandler {
    public final i_2 executor;
    public static final MainThreadHandler MAIN;

    public MainThreadHandler(i_2 executor, Looper looper) {
        this.executor = executor;
    }

    static {
        i_2 executor = new i_2(28);
        Looper mainLooper = Looper.getMainLooper();
        MAIN = new MainThreadHandler(executor, mainLooper);

    }
}
