/* Stand-in for camera-view's TextureView/SurfaceView implementation (CameraX is not served): g is the pending
   surface-release callback. */
package h0;

public class r_2 {
    public b_2 g;
}
