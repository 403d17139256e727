/*
 * Base for painters: subclasses implement draw and use one rect and one paint, created once per
 * painter and returned as the same objects on every call, so changes to them persist.
 */
package app.drawing;

import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import shape.ShapeStyle;

/** A painter's style, bounds and paint. */
public abstract class BasePainter implements Painter {
    protected final ShapeStyle style;
    private final RectF rect = new RectF();
    /**
     * ANTI_ALIAS_FLAG smooths the edges of drawn shapes.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BasePainter(@NonNull ShapeStyle style) {
        this.style = style;
    }

    public final RectF getRect() {
        return rect;
    }

    public final Paint getPaint() {
        return paint;
    }
}
