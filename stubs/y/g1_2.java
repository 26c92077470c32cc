/* Stand-in for a CameraX class (CameraX is not served): e is its pending future. */
package y;

import java.util.concurrent.Future;

public class g1_2 {
    public final Future<?> e;

    public g1_2(Future<?> e) {
        this.e = e;
    }
}
