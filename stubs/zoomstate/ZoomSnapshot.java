/* Stand-in for CameraX's ImmutableZoomState (CameraX is not served): a copy of a zoom state. */
package zoomstate;

import app.camera.ZoomStateHolder;
import cameracore.ZoomValue;

public final class ZoomSnapshot implements ZoomValue {
    private final float zoomRatio;

    private ZoomSnapshot(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    public static ZoomSnapshot of(ZoomStateHolder state) {
        return new ZoomSnapshot(state.getZoomRatio());
    }

    @Override
    public float getZoomRatio() {
        return zoomRatio;
    }
}
