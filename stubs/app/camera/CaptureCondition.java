/* Stand-in for CameraX's Camera2CapturePipeline.PipelineTask (CameraX is not served). */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import concurrent.ResultFuture;

public interface CaptureCondition {
    boolean isSatisfied();

    ResultFuture evaluate(TotalCaptureResult result);

    void reset();
}
