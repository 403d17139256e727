package app.drawing;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

/** Draws one shape on a canvas (made by PainterFactory). */
public interface Painter {
    void draw(@NonNull Canvas canvas, float posX, float posY);
}
