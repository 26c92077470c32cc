package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/**
 * Reads the drag settings that {@link SwipeDismissBehavior} keeps package-private, for the drag callback the app
 * compiles in its own package.
 */
public final class SwipeDismissSettings {

    private SwipeDismissSettings() {
    }

    public static ViewDragHelper dragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }

    public static float dragDismissThreshold(SwipeDismissBehavior<?> behavior) {
        return behavior.dragDismissThreshold;
    }

    public static float alphaStartSwipeDistance(SwipeDismissBehavior<?> behavior) {
        return behavior.alphaStartSwipeDistance;
    }

    public static float alphaEndSwipeDistance(SwipeDismissBehavior<?> behavior) {
        return behavior.alphaEndSwipeDistance;
    }
}
