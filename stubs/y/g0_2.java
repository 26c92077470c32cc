/* Stand-in for CameraX's ImageCapture use case (not served): the type, and the shared instance C read for class init. */
package y;

public final class g0_2 {
    public static final e0_2 C = new e0_2();
}
