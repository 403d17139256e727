package app.drawing;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import shape.ShapeStyle;

/** PainterFactory's painter for a shape type it has no painter for: draws nothing. */
public final class ImeTranslationCallbackPlaceholder extends BasePainter {
    public ImeTranslationCallbackPlaceholder(@NonNull ShapeStyle style) {
        super(style);
    }

    @Override
    public void draw(@NonNull Canvas canvas, float posX, float posY) {
    }
}
