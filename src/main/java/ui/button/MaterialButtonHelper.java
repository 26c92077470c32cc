/*
 * Builds and updates a button's layered background. It is a RippleDrawable whose content is an
 * inset pair of shape drawables, a surface-stroke layer under the tinted main layer, with a third
 * shape as the mask. buildBackground creates every layer from the fields and installs the ripple
 * on the button. The getters find layers again by index inside the ripple, so updateShape and
 * updateColors only reach drawables after buildBackground has run and do nothing before it. Later
 * field changes take effect only through those update methods or a rebuild.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonBackground;
import com.solrodor.lightmirror.mirrorapp.R;

import colors.ThemeColors;

import ripple.RippleColors;

import shape.ShapeDrawableState;
import shape.ShapeModel;
import shape.ShapeModelDrawable;
import shape.ShapeModelHolder;

import viewcompat.ViewProps;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {
    public final MaterialButton button;
    /**
     * Used as the stroke width of both shape layers, in buildBackground and in updateColors.
     */
    public int cornerRadius;
    public int elevation;
    public int insetBottom;
    public int insetEnd;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint = null;
    /**
     * Stroke color of the main shape layer.
     */
    public ColorStateList fillColor = null;
    public ColorStateList rippleColor = null;
    public ShapeModel shapeModel = null;
    public ShapeModelDrawable maskDrawable = null;
    public RippleDrawable rippleDrawable = null;
    /**
     * When true, the under layer's stroke uses the theme's colorSurface; otherwise it uses color
     * 0.
     */
    public boolean elevatedBackground = false;
    public boolean isCheckable = false;
    /**
     * Checked by updatePadding; while it stays false, each padding update rebuilds the whole
     * background.
     */
    public boolean initialized = false;
    public boolean shouldDraw = false;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeModel = shapeAppearanceModel;
    }

    /**
     * Depends on the layout that buildBackground creates: ripple layer 0 is an InsetDrawable
     * around a two-item LayerDrawable, so true picks item 0 (the surface-stroke layer) and false
     * picks item 1 (the tinted main layer). Returns null before any background exists.
     */
    public final ShapeModelDrawable getShapeDrawable(boolean z) {
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 0) {
            return (ShapeModelDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(z ? 0 : 1);
        }
        return null;
    }

    /**
     * With content and a mask the ripple has two layers, so index 1 is the mask shape; when a
     * third layer is present, that layer is taken instead.
     */
    public final ShapeModelHolder getRippleShape() {
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1) {
            return (ShapeModelHolder) (this.rippleDrawable.getNumberOfLayers() > 2 ? this.rippleDrawable.getDrawable(2) : this.rippleDrawable.getDrawable(1));
        }
        return null;
    }

    /**
     * The model is stored first, so a later buildBackground uses it even when no layers exist yet;
     * each existing layer is then updated in place.
     */
    public final void updateShape(ShapeModel shapeAppearanceModel) {
        this.shapeModel = shapeAppearanceModel;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getRippleShape() != null) {
            getRippleShape().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void buildBackground() {
        // Main layer, tinted by backgroundTint (and by tintMode when it is set) and stroked with
        // the cornerRadius width and fillColor.
        ShapeModelDrawable materialShapeDrawable = new ShapeModelDrawable(this.shapeModel);
        MaterialButton materialButton = this.button;
        materialShapeDrawable.initElevationOverlay(materialButton.getContext());
        DrawableCompat.setTintList(materialShapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, mode);
        }
        float strokeWidth = this.cornerRadius;
        ColorStateList strokeColor = this.fillColor;
        materialShapeDrawable.state.strokeWidth = strokeWidth;
        materialShapeDrawable.invalidateSelf();
        ShapeDrawableState state = materialShapeDrawable.state;
        // The comparison is by reference; onStateChange re-resolves the drawable's colors only
        // when a different list object is assigned.
        if (state.strokeColor != strokeColor) {
            state.strokeColor = strokeColor;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        // Under layer, with a tint of 0 and the same stroke width; it sits beneath the main layer
        // in the LayerDrawable.
        ShapeModelDrawable materialShapeDrawable2 = new ShapeModelDrawable(this.shapeModel);
        materialShapeDrawable2.setTint(0);
        float strokeWidth2 = this.cornerRadius;
        int surfaceColor = this.elevatedBackground ? ThemeColors.getColor(materialButton, R.attr.colorSurface) : 0;
        materialShapeDrawable2.state.strokeWidth = strokeWidth2;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        ShapeDrawableState state2 = materialShapeDrawable2.state;
        if (state2.strokeColor != surfaceStrokeColor) {
            state2.strokeColor = surfaceStrokeColor;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }
        ShapeModelDrawable materialShapeDrawable3 = new ShapeModelDrawable(this.shapeModel);
        // The mask is kept in maskDrawable and shares the same shape model, so the ripple's
        // bounded area follows the shape.
        this.maskDrawable = materialShapeDrawable3;
        DrawableCompat.setTint(materialShapeDrawable3, -1);
        // The insets shrink the drawn content inside the view bounds. The item order in this array
        // fixes the indexes that getShapeDrawable reads.
        this.rippleDrawable = new RippleDrawable(RippleColors.sanitize(this.rippleColor), new InsetDrawable((Drawable) new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskDrawable);
        MaterialButtonBackground.set(materialButton, this.rippleDrawable);
        // Elevation goes on the main layer, found again through the same index lookup that the
        // getters use.
        ShapeModelDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(this.elevation);
        }
    }

    /**
     * Shifts the top and bottom padding by the change in inset, so the content keeps its offset
     * from the drawn background. Example: paddingTop 20, old insetTop 4, new top 10 gives 20 + 10
     * - 4 = 26.
     */
    public final void updatePadding(int top, int bottom) {
        WeakHashMap weakHashMap = ViewProps.cache;
        MaterialButton materialButton = this.button;
        int paddingStart = ViewCompat.getPaddingStart(materialButton);
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(materialButton);
        int paddingBottom = materialButton.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        // The new insets are stored before buildBackground so that a rebuild uses them, while the
        // old values were saved above for the padding delta.
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.initialized) {
            buildBackground();
        }
        ViewCompat.setPaddingRelative(materialButton, paddingStart, (paddingTop + top) - oldInsetTop, paddingEnd, (paddingBottom + bottom) - oldInsetBottom);
    }

    /**
     * Applies the current stroke fields to the existing layers without rebuilding. It does nothing
     * before buildBackground, and the under layer is touched only when the main layer exists.
     */
    public final void updateColors() {
        ShapeModelDrawable shapeDrawable = getShapeDrawable(false);
        ShapeModelDrawable shapeDrawable2 = getShapeDrawable(true);
        if (shapeDrawable != null) {
            float strokeWidth = this.cornerRadius;
            ColorStateList strokeColor = this.fillColor;
            shapeDrawable.state.strokeWidth = strokeWidth;
            shapeDrawable.invalidateSelf();
            ShapeDrawableState state = shapeDrawable.state;
            if (state.strokeColor != strokeColor) {
                state.strokeColor = strokeColor;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (shapeDrawable2 != null) {
                float strokeWidth2 = this.cornerRadius;
                int surfaceColor = this.elevatedBackground ? ThemeColors.getColor(this.button, R.attr.colorSurface) : 0;
                shapeDrawable2.state.strokeWidth = strokeWidth2;
                shapeDrawable2.invalidateSelf();
                ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
                ShapeDrawableState state2 = shapeDrawable2.state;
                if (state2.strokeColor != surfaceStrokeColor) {
                    state2.strokeColor = surfaceStrokeColor;
                    shapeDrawable2.onStateChange(shapeDrawable2.getState());
                }
            }
        }
    }
}
