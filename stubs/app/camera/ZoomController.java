/* Stand-in for CameraX's ZoomControl (CameraX is not served): the zoom state is published through a real LiveData. */
package app.camera;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import cameracore.ZoomValue;

public class ZoomController {
    public boolean active;
    public final ZoomApplier zoomApplier;
    public final ZoomStateHolder zoomState;
    public final CameraController cameraController;
    public final MutableLiveData<ZoomValue> zoomLiveData = new MutableLiveData<>();

    public ZoomController(CameraController cameraController, ZoomApplier zoomApplier, ZoomStateHolder zoomState) {
        this.cameraController = cameraController;
        this.zoomApplier = zoomApplier;
        this.zoomState = zoomState;
    }

    public void updateZoomState(ZoomValue value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            zoomLiveData.setValue(value);
        } else {
            zoomLiveData.postValue(value);
        }
    }
}
