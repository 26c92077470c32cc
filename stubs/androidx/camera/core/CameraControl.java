/* Stand-in for CameraX's CameraControl (not served): c(float) = setLinearZoom, kept in linearZoom. */
package androidx.camera.core;

public final class CameraControl {
    public float linearZoom;

    public void c(float linearZoom) {
        this.linearZoom = linearZoom;
    }
}
