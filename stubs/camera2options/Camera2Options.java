/* Stand-in for CameraX's Camera2ImplConfig (CameraX is not served): options that set capture-request keys. */
package camera2options;

import android.hardware.camera2.CaptureRequest;

import cameraimpl.Options;

public final class Camera2Options {
    public final Options options;

    public Camera2Options(Options options) {
        this.options = options;
    }

    public static Options.Option createOption(CaptureRequest.Key<?> key) {
        return new Options.Option("camera2.captureRequest.option." + key.getName(), key);
    }
}
