/* Stand-in for a CameraX holder class (CameraX is not served): only its static field is read. */
package app.camera;

public final class d1_2 {
    public static int c;

    private d1_2() {
    }
}
