/* Stand-in for CameraX's ZoomState (CameraX is not served). */
package cameracore;

public interface ZoomValue {
    float getZoomRatio();
}
