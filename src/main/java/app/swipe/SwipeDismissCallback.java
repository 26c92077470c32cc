/*
 * A ViewDragHelper callback for swipe-to-dismiss: one pointer at a time drags a child sideways,
 * the child fades as it moves, and on release it slides a full width off or back to its start. The
 * allowed direction, fade range and dismiss threshold are read from the behavior through
 * SwipeDismissSettings. onViewCaptured records originalLeft, from which clamping, fading and the
 * release decision all measure. When settling starts, a w_2 built from the behavior, the view and
 * the dismiss decision is posted for the next animation frame.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissSettings;

import app.camera.w_2;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {

    /**
     * Left edge at capture time, the base for clamping, fading and the dismiss distance.
     */
    public int originalLeft;
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer owns the drag; set on capture and reset on release.
     */
    public int activePointerId;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        super();
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // A second pointer cannot take over a drag in progress; the behavior still decides whether
        // this child may be swiped at all.
        if (this.activePointerId == -1 || this.activePointerId == pointerId) {
            return behavior.canSwipeDismissView(child);
        }
        return false;
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // A non-zero range lets the drag helper treat horizontal drags as possible; one width
        // matches the clamp limits.
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View child, int pointerId) {
        this.activePointerId = pointerId;
        this.originalLeft = child.getLeft();
        ViewParent parent = child.getParent();
        if (parent != null) {
            // Stops ancestors from intercepting the rest of the gesture once the drag has begun.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        // Alpha fades linearly between the start and end alpha fractions of the width past the start. With width
        // 100, e 0.1 and f 0.6, left 10 is opaque, 35 is half faded and 60 is fully clear.
        float startio = (float) this.originalLeft + (float) view.getWidth() * SwipeDismissSettings.alphaStartSwipeDistance(behavior);
        float finais = (float) this.originalLeft + (float) view.getWidth() * SwipeDismissSettings.alphaEndSwipeDistance(behavior);
        if ((float) left <= startio) {
            view.setAlpha(1.0F);
        } else if ((float) left >= finais) {
            view.setAlpha(0.0F);
        } else {
            float fraction = 1.0F - ((float) left - startio) / (finais - startio);
            view.setAlpha(Math.min(Math.max(0.0F, fraction), 1.0F));
        }
    }

    @Override
    public final void onViewReleased(View child, float velocityX, float velocityY) {
        boolean dismiss;
        int targetLeft;
        // Reset first, so a new pointer can capture the view even while it settles.
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        // A fling is judged by direction against the swipe direction: 2 allows either side, 0 allows toward
        // the end and 1 toward the start, mirrored in RTL. With no velocity, the distance moved
        // must reach the drag-dismiss fraction of the width.
        if (velocityX != 0.0F) {
            // ViewCompat reports 1 for right-to-left layout.
            int i = ViewCompat.getLayoutDirection(child);
            boolean isRtl = true;
            if (i != 1) {
                isRtl = false;
            }
            i = SwipeDismissSettings.swipeDirection(behavior);
            if (i == 2) {
                dismiss = true;
            } else if (i == 0) {
                dismiss = isRtl ? velocityX < 0.0F : velocityX > 0.0F;
            } else if (i == 1) {
                dismiss = isRtl ? velocityX > 0.0F : velocityX < 0.0F;
            } else {
                dismiss = false;
            }
        } else {
            // For example, width 200 and threshold 0.5 give 100, so a 100 px drag either way
            // dismisses and 99 px snaps back.
            int i = child.getLeft() - this.originalLeft;
            int dismissThreshold = Math.round((float) child.getWidth() * SwipeDismissSettings.dragDismissThreshold(behavior));
            dismiss = Math.abs(i) >= dismissThreshold;
        }
        if (dismiss) {
            int i = child.getLeft();
            // A dismissed view slides a full width off, toward the start when flung that way or
            // left of where it began, else toward the end.
            if (velocityX < 0.0F || i < this.originalLeft) {
                targetLeft = this.originalLeft - childWidth;
            } else {
                targetLeft = this.originalLeft + childWidth;
            }
        } else {
            targetLeft = this.originalLeft;
        }
        // settleCapturedViewAt returns true while movement remains, so w_2 is posted only when the
        // view is not already at targetLeft.
        if (SwipeDismissSettings.dragHelper(behavior).settleCapturedViewAt(targetLeft, child.getTop())) {
            w_2 settle = new w_2(this.behavior, child, dismiss);
            ViewCompat.postOnAnimation(child, settle);
        }
        return;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        // Keeps the view within one width of originalLeft on the allowed side: direction 0 toward
        // the end, 1 toward the start (mirrored in RTL), any other value either way. For LTR,
        // direction 0, originalLeft 0 and width 200, left -50 becomes 0 and 250 becomes 200.
        boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;
        int direction = SwipeDismissSettings.swipeDirection(this.behavior);
        int min;
        int max;
        if (direction == 0) {
            if (isRtl) {
                min = this.originalLeft - child.getWidth();
                max = this.originalLeft;
            } else {
                min = this.originalLeft;
                max = child.getWidth() + min;
            }
        } else if (direction == 1) {
            if (isRtl) {
                min = this.originalLeft;
                max = child.getWidth() + min;
            } else {
                min = this.originalLeft - child.getWidth();
                max = this.originalLeft;
            }
        } else {
            min = this.originalLeft - child.getWidth();
            max = this.originalLeft + child.getWidth();
        }

        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top locks vertical movement.
        return child.getTop();
    }
}
