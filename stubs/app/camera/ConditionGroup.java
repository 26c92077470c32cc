/* Stand-in for CameraX's Camera2CapturePipeline.Pipeline (CameraX is not served): its pipeline tasks. */
package app.camera;

import java.util.ArrayList;

public final class ConditionGroup {
    public final ArrayList<CaptureCondition> conditions = new ArrayList<>();
}
