package shape;

import android.content.Context;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Material's shape drawable, with the stroke settings open as a field: a written width is applied on
 * {@link #invalidateSelf()} and a written colour on {@link #onStateChange(int[])}.
 */
public class ShapeModelDrawable extends MaterialShapeDrawable implements ShapeModelHolder {
    public final ShapeDrawableState state = new ShapeDrawableState();

    public ShapeModelDrawable(ShapeModel shapeModel) {
        super(shapeModel.model);
    }

    public final void initElevationOverlay(Context context) {
        initializeElevationOverlay(context);
    }

    @Override
    public final void setShapeAppearanceModel(ShapeModel shapeModel) {
        setShapeAppearanceModel(shapeModel.model);
    }

    /**
     * None: a copy made from Material's constant state would be a plain MaterialShapeDrawable, so a parent that mutates
     * keeps this drawable itself.
     */
    @Override
    public ConstantState getConstantState() {
        return null;
    }

    @Override
    public void invalidateSelf() {
        if (this.state != null && this.state.strokeWidth != getStrokeWidth()) {
            // Applying the width invalidates again, and then the widths agree.
            setStrokeWidth(this.state.strokeWidth);
            return;
        }
        super.invalidateSelf();
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        if (this.state != null && this.state.strokeColor != getStrokeColor()) {
            // Applying the colour reports a state change again, and then the colours agree.
            setStrokeColor(this.state.strokeColor);
            return true;
        }
        return super.onStateChange(stateSet);
    }
}
