/* Stand-in for CameraX's SynchronizedCaptureSession (CameraX is not served): e reports it closed, i finished. */
package app.camera;

import java.util.ArrayList;
import java.util.List;

public class v1_2 {
    public final List<String> events = new ArrayList<>();

    public void e(v1_2 session) {
        events.add("closed");
    }

    public void i(v1_2 session) {
        events.add("finished");
    }
}
