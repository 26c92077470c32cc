/* Stand-in for CameraX's ImageCapture use case (not served): only the type is used. */
package y;

public final class g0_2 {
}
