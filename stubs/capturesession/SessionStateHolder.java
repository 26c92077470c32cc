/* Stand-in for CameraX's CameraCaptureSessionCompat.StateCallbackExecutorWrapper (CameraX is not served). */
package capturesession;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionStateHolder {
    public final CameraCaptureSession.StateCallback stateCallback;

    public SessionStateHolder(CameraCaptureSession.StateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }
}
