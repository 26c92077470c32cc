/* Stand-in for Google Mobile Ads internals (Play services ads, not served): a settable future: b sets the value, c the failure. */
package com.google.android.gms.internal.ads;

import androidx.concurrent.futures.AbstractResolvableFuture;

public class ws extends AbstractResolvableFuture<Object> implements m9.a_2 {
    public boolean b(Object value) {
        return set(value);
    }

    public boolean c(Throwable failure) {
        return setException(failure);
    }
}
