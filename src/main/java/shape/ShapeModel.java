package shape;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * A shape appearance, as the button helper passes it around.
 */
public final class ShapeModel {
    public final ShapeAppearanceModel model;

    public ShapeModel(ShapeAppearanceModel model) {
        this.model = model;
    }
}
