/* Stand-in for CameraX's ProcessCameraProvider (not served): binding a Preview shows a plain placeholder frame. */
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import y.i_2;
import y.u_2;

public final class c_2 {
    /** The process-wide provider. */
    public static final c_2 f = new c_2();
    /** Lock for b. */
    public final Object a = new Object();
    /** Initialization future of the CameraX instance, made once. */
    public ListenableFuture<Object> b;

    public u_2 cameraX;
    public Context context;
    public final List<Object> boundUseCases = new ArrayList<>();

    public void setCameraX(u_2 cameraX) {
        this.cameraX = cameraX;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public i_2 bindToLifecycle(LifecycleOwner owner, CameraSelector selector, Object... useCases) {
        boundUseCases.addAll(Arrays.asList(useCases));
        for (Object useCase : useCases) {
            if (useCase instanceof Preview && ((Preview) useCase).surfaceProvider != null) {
                ((Preview) useCase).surfaceProvider.onFrame(placeholderFrame());
            }
        }
        return new i_2();
    }

    public void unbindAll() {
        boundUseCases.clear();
    }

    /** A grey 480x640 frame with a lighter oval where a face would be. */
    static Bitmap placeholderFrame() {
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.rgb(96, 96, 104));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(176, 160, 150));
        canvas.drawOval(140, 160, 340, 440, paint);
        return frame;
    }
}
