/* Stand-in for CameraX's ZoomStateImpl (CameraX is not served): the current zoom ratio; reset() goes back to 1.0. */
package app.camera;

import cameracore.ZoomValue;

public class ZoomStateHolder implements ZoomValue {
    public float zoomRatio;

    public ZoomStateHolder(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    @Override
    public float getZoomRatio() {
        return zoomRatio;
    }

    public void reset() {
        zoomRatio = 1.0f;
    }
}
