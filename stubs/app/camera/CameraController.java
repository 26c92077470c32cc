/* Stand-in for CameraX's Camera2CameraControlImpl (CameraX is not served): keeps the session capture callbacks,
   counts session-config updates and collects the capture requests submitted to it. */
package app.camera;

import java.util.ArrayList;
import java.util.List;

public class CameraController {
    public final CallbackRegistry captureCallbacks = new CallbackRegistry();
    public int sessionConfigUpdates;
    public final List<Object> submittedRequests = new ArrayList<>();

    public void updateSessionConfig() {
        sessionConfigUpdates++;
    }

    public void submitCaptureRequests(List requests) {
        submittedRequests.addAll(requests);
    }
}
