/* Stand-in for CameraX's CameraControl.OperationCanceledException (CameraX is not served). */
package cameracore;

public class CameraOperationException extends Exception {
    public CameraOperationException(String message) {
        super(message);
    }
}
