/* Stand-in for CameraX's Camera (not served): a() = getCameraControl(). */
package y;

import androidx.camera.core.CameraControl;

public final class i_2 {
    private final CameraControl control = new CameraControl();

    public CameraControl a() {
        return control;
    }
}
