/*
 * Draws a shape style as a plain rectangle using the bounds and paint from BasePainter.
 */
package app.drawing;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import shape.ShapeStyle;

public final class RectPainter extends BasePainter {

    public RectPainter(@NonNull ShapeStyle control) {
        super(control);
    }

    @Override
    public void draw(
            final @NonNull Canvas canvas,
            final float posX,
            final float posY
    ) {
        // posX and posY are ignored; the rectangle comes entirely from getRect().
        canvas.drawRect(getRect(), getPaint());
    }

}
