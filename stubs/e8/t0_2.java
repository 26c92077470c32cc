/* Stand-in for Google's UMP consent SDK (not served): ConsentInformation. */
package e8;

import java.util.concurrent.atomic.AtomicReference;

public final class t0_2 {
    public final e_2 a;
    public final a3.k_2 b;
    public final FormCache c = new FormCache();
    public final Object d = new Object();
    public boolean e;

    public t0_2(e_2 store, a3.k_2 requester) {
        this.a = store;
        this.b = requester;
        requester.store = store;
    }

    public int getConsentStatus() {
        return a.b.getInt("consent_status", 0);
    }

    /** canRequestAds: consent obtained or not required. */
    public boolean a() {
        int status = getConsentStatus();
        return status == c_2.OBTAINED || status == c_2.NOT_REQUIRED;
    }

    public static final class FormCache {
        public final AtomicReference<Object> b = new AtomicReference<>();
    }
}
