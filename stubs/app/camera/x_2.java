/* Stand-in for CameraX's Camera2CameraImpl.StateCallback (CameraX is not served): f is the camera; c() tells whether
   the camera resumes actively (shouldActiveResume). */
package app.camera;

public class x_2 {
    public final y_2 f;
    public boolean activeResuming;

    public x_2(y_2 camera) {
        this.f = camera;
    }

    public boolean c() {
        return activeResuming;
    }
}
