/*
 * Wraps Canvas.saveLayerAlpha so callers get an offscreen layer with the given alpha, returning
 * the save count for restoreToCount, and declares a one-method drawing callback.
 */
package app.canvas;

import android.graphics.Canvas;

/**
 * 类的全限定名：app.canvas.CanvasLayers
 * 核心内容：画布透明图层工具抽象类、画布绘制接口
 * 核心作用：封装带透明度的画布图层创建
 */
public abstract class CanvasLayers {

    /**
     * 画布可绘制接口
     * 核心内容：在给定画布上绘制
     */
    public interface CanvasDrawable {

        public void draw(Canvas canvas);
    }

    public static int saveAlphaLayer(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
}
