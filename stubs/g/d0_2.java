/* Stand-in for the ads SDK's JS-engine promise (Play services ads, not served): settled when made;
   n(success, failure) calls the one that applies. */
package g;

import com.google.android.gms.internal.ads.e70;
import com.google.android.gms.internal.ads.lo;

public class d0_2 {
    private final Object engine;
    private final Throwable failure;

    public d0_2(Object engine, Throwable failure) {
        this.engine = engine;
        this.failure = failure;
    }

    public void n(lo success, e70 onFailure) {
        if (failure == null) {
            success.a(engine);
        } else {
            onFailure.a(failure);
        }
    }
}
