/* Stand-in for a CameraX static helper (CameraX is not served): a runs the task. */
package t;

public final class e_2 {
    private e_2() {
    }

    public static void a(Runnable task) {
        task.run();
    }
}
