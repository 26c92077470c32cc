package shape;

import android.content.res.ColorStateList;

/**
 * The stroke settings written into a {@link ShapeModelDrawable}; they take effect on its next invalidate or state
 * change.
 */
public final class ShapeDrawableState {
    public float strokeWidth;
    public ColorStateList strokeColor;
}
