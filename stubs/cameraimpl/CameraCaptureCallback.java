/* Stand-in for CameraX's CameraCaptureCallback (CameraX is not served): only the type is used. */
package cameraimpl;

public class CameraCaptureCallback {
}
