/* Stand-in for a CameraX class (CameraX is not served): t runs its action. */
package app.camera;

public class x1_2 {
    public final Runnable action;

    public x1_2(Runnable action) {
        this.action = action;
    }

    public static void t(x1_2 target) {
        target.action.run();
    }
}
