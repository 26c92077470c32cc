/* Stand-in for a CameraX class (CameraX is not served): a() runs its action. */
package z;

public class f_2 {
    public final Runnable action;

    public f_2(Runnable action) {
        this.action = action;
    }

    public void a() {
        action.run();
    }
}
