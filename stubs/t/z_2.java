/* Stand-in for a CameraX class (CameraX is not served): b is the task it hands to e_2.a. */
package t;

public class z_2 {
    public final Runnable b;

    public z_2(Runnable b) {
        this.b = b;
    }
}
