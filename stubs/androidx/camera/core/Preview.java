/* Stand-in for CameraX's Preview use case (not served): hands the camera's frames to its SurfaceProvider. */
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview {
    public SurfaceProvider surfaceProvider;

    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }
}
