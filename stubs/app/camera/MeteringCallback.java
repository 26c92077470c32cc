/* Stand-in for CameraX's Camera2CameraControlImpl.CaptureResultListener (CameraX is not served): only the type is used. */
package app.camera;

public interface MeteringCallback {
}
