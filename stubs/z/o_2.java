/* Stand-in for CameraX's CameraStateRegistry.OnOpenAvailableListener (CameraX is not served). */
package z;

public interface o_2 {
}
