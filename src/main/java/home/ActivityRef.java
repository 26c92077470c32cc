package home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;

import callbacks.TouchCallback;

import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

/**
 * The one handle on MainActivity given to its views, dialogs and sheets (touch view, sale and
 * offer dialogs, premium and frame sheets, frame saver).
 */
public final class ActivityRef implements TouchCallback {
    public final MainActivity activity;
    /** Dialogs reach the purchase path as owner.proceed(). */
    public final ActivityRef owner;

    public ActivityRef(MainActivity activity) {
        this.activity = activity;
        this.owner = this;
    }

    /** The continue button of the sale/offer dialogs: the pro purchase. */
    public void proceed() {
        activity.showProAd();
    }

    /** A frame chosen in the frame sheet; null means no frame. */
    public void onFrameSelected(Bitmap bitmap) {
        activity.setFrameBitmap(bitmap);
        // The frame is drawn over the camera preview.
        activity.getBinding().viewPreview.setForeground(
                bitmap == null ? null : new BitmapDrawable(activity.getResources(), bitmap));
        activity.updateControls();
    }

    /** FrameSaver wrote the image: back to the live mirror. */
    public void onSaved(Uri uri) {
        activity.setFrozen(false);
    }

    /** FrameSaver could not write the image. */
    public void onSaveFailed(Exception error) {
        Log.e("FrameSaver", "save failed", error);
    }
}
