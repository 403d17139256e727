/*
 * Abstract Drawable base holding one Paint that subclasses draw with; alpha and color filter
 * changes go onto that paint, and opacity is reported as translucent.
 */
package spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PaintDrawable extends Drawable {
    // paint of spinner
    public Paint paint;

    public PaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    @SuppressWarnings("unused")
    public void setColor(int color) {
        // Setting a color also replaces the paint's alpha, undoing any earlier setAlpha.
        paint.setColor(color);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
