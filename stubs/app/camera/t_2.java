/* Stand-in for CameraX's Camera2CameraImpl.CameraAvailability (CameraX is not served): c is the camera. */
package app.camera;

import z.o_2;

public class t_2 implements o_2 {
    public final y_2 c;

    public t_2(y_2 camera) {
        this.c = camera;
    }
}
