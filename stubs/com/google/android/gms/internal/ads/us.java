/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the ads executors (here direct). */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class us {
    public static final Executor f = q11.INSTANCE;

    private us() {}
}
