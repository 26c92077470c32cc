/* Stand-in for a CameraX class (CameraX is not served): h.c() is its hook. */
package app.camera;

public class l0_2 {
    public final Hook h;

    public l0_2(Hook hook) {
        this.h = hook;
    }

    /** The hook l0_2 calls. */
    public interface Hook {
        void c();
    }
}
