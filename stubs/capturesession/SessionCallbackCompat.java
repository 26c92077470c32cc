/* Stand-in for CameraX's ApiCompat.Api23Impl (CameraX is not served). */
package capturesession;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public final class SessionCallbackCompat {
    private SessionCallbackCompat() {
    }

    public static void onSurfacePrepared(CameraCaptureSession.StateCallback callback, CameraCaptureSession session, Surface surface) {
        callback.onSurfacePrepared(session, surface);
    }
}
