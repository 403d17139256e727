package shape;

/** The style a painter draws from; getShapeType picks the painter (2 rect, 4 round rect). */
public interface ShapeStyle {
    int getShapeType();
}
