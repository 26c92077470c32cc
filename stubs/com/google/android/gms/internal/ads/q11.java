/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the direct executor. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public enum q11 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
