/*
 * Chooses a drawing implementation for a shape style by switching on its shape type code, and
 * returns a new painter that wraps the given style on each call.
 */
package app.drawing;

import androidx.annotation.NonNull;

import shape.ShapeStyle;

public final class PainterFactory {

    /**
     * The factory holds no state, so this one shared instance serves all callers.
     */
    public static final PainterFactory instance = new PainterFactory();

    @NonNull
    public final Painter createPainter(@NonNull ShapeStyle control) {
        // 4 = rounded rectangle, 2 = rectangle, anything else uses the default painter
        switch (control.getShapeType()) {
            case 4:
                return new RoundRectPainter(control);
            case 2:
                return new RectPainter(control);
        }

        // Unknown type codes fall through to this default painter.
        return new ImeTranslationCallbackPlaceholder(control);
    }

}
