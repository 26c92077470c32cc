/* Stand-in for Google's UMP consent SDK (not served): the consent-info requester and its executor. */
package a3;

import java.util.concurrent.Executor;

public final class k_2 {
    public final Object T;
    public e8.e_2 store;

    public k_2(Executor executor) {
        this.T = executor;
    }
}
