package spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class SpinnerDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    // animation playing operation
    public ValueAnimator animator;
    // cached size of the spoke path and current rotation angle
    public int lastWidth = 0, lastHeight = 0, rotationAngle = 0;
    public Path spokePath = new Path();
    @SuppressWarnings("UnusedDeclaration")
    public SpinnerDrawable() {
        // Counts 30 to 3600 linearly over 10000 ms. That is ten full turns in ten seconds, or one
        // turn per second, restarting forever.
        animator = ValueAnimator.ofInt(30, 360 * 10);
        // set duration of animation
        animator.setDuration(10000);
        // null interpolator gives linear timing
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);

    }

    /**
     * called when drawable needs to be redrawn
     * @param canvas canvas which is being drawn on
     */
    public void draw(Canvas canvas) {
        // align spinner at center
        Rect boundsRect = getBounds();
        int width = boundsRect.width(), height = boundsRect.height();
        // The spoke size scales with width but never drops below 1 px. For example, width 220
        // gives radius 10, and the spoke then spans x 160 to 220.
        float radius = Math.max(1, width / 22f);
        // The path depends only on bounds size, so it is rebuilt only when width or height
        // changes.
        if (lastWidth != width || lastHeight != height) {
            spokePath.reset();
            spokePath.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            spokePath.addRect(width - 5 * radius, height / 2f - radius, width - radius, height / 2f + radius, Path.Direction.CW);
            spokePath.addCircle(width - 5 * radius, height / 2f, radius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        // Save and restore keep the rotations from leaking into later drawing on the same canvas.
        canvas.save();
        canvas.rotate(rotationAngle, width / 2f, height / 2f);
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < 12; i++) {
            paint.setAlpha((i + 5) * 17 * baseAlpha / 255);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(spokePath, paint);
        }
        paint.setAlpha(baseAlpha);
        canvas.restore();
    }

    /**
     * true if spinner is spinning, false if spinner is not spinning
     * @return is spinner spinning
     */
    public boolean isRunning() {
        return animator.isRunning();
    }

    /**
     * update rotation angle of spinner
     * @param animation information about the animation
     */
    public void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        // Rounds down to a multiple of 30 so the spinner steps one spoke at a time. For example,
        // 95 becomes 90.
        rotationAngle = ((Integer) value) / 30 * 30;
        invalidateSelf();
    }

    /**
     * start spinning
     */
    public void start() {
        // The running check keeps repeated start calls from registering this listener twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    /**
     * stop spinning
     */
    public void stop() {
        if (animator.isRunning()) {
            // This also drops listeners added by others. Removing ours lets a later start
            // re-register it.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
