/* Stand-in for CameraX's ProcessingSurface (CameraX is not served): k the lock, l released, m the input reader,
   n the input surface, r the output surface. */
package y;

import android.view.Surface;

public class w0_2 {
    public final Object k = new Object();
    public boolean l;
    public final Closer m;
    public final Surface n;
    public final Releaser r;

    public w0_2(Closer m, Surface n, Releaser r) {
        this.m = m;
        this.n = n;
        this.r = r;
    }

    /** The image reader: close(). */
    public interface Closer {
        void close();
    }

    /** The deferrable output surface: a() closes it. */
    public interface Releaser {
        void a();
    }
}
