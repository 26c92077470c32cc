/* Stand-in for CameraX's ZoomControl.ZoomImpl (CameraX is not served): keeps the ratio to apply and the completer
   that the next capture result would complete. */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class ZoomApplier {
    public float zoomRatio = 1.0f;
    public Completer pending;

    public void setZoomRatio(float ratio, Completer completer) {
        this.zoomRatio = ratio;
        this.pending = completer;
    }
}
