/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the ads background executor type. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface b21 extends Executor {
}
