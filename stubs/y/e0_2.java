/* Stand-in for a CameraX shared instance type (CameraX is not served): only the type is used. */
package y;

public final class e0_2 {
}
