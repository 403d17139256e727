/*
 * Draws a shape style as a rectangle with rounded corners, using BasePainter's bounds and paint.
 */
package app.drawing;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import shape.ShapeStyle;

public final class RoundRectPainter extends BasePainter {

    public RoundRectPainter(@NonNull ShapeStyle control) {
        super(control);
    }

    @Override
    public void draw(
            final @NonNull Canvas canvas,
            final float posX,
            final float posY
    ) {
        // posX and posY serve as the x and y corner radii, not a position; 8 and 8 give circular
        // 8-unit corners.
        canvas.drawRoundRect(getRect(), posX, posY, getPaint());
    }

}
