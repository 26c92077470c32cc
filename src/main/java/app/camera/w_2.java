package app.camera;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissSettings;

/**
 * Keeps a released swiped view settling, one animation frame at a time, until it rests. The same class is the
 * camera's scheduled reopen: {@code R} tells it was cancelled, {@code T} holds the camera state it reopens.
 */
public final class w_2 implements Runnable {
    public boolean R;
    public Object T;
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public w_2(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public final void run() {
        ViewDragHelper helper = SwipeDismissSettings.dragHelper(this.behavior);
        if (helper != null && helper.continueSettling(true)) {
            ViewCompat.postOnAnimation(this.view, this);
        }
    }
}
