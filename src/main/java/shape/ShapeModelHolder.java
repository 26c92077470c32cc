package shape;

/**
 * Something drawn with a shape appearance that can be replaced.
 */
public interface ShapeModelHolder {

    void setShapeAppearanceModel(ShapeModel shapeModel);
}
