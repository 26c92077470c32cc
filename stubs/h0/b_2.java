/* Stand-in for camera-view's surface-release callback (CameraX is not served). */
package h0;

public interface b_2 {
    void a();
}
