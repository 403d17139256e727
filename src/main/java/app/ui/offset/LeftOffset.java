/*
 * Slides a view out through the left edge. Its extent is the measured width plus the left margin,
 * and offsets are negated into translationX, so a positive offset moves the view leftward,
 * instantly or animated.
 */
package app.ui.offset;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class LeftOffset extends SlideOffset {
    @Override
    public int direction() {
        return 2;
    }

    @Override
    public int extent(View view, ViewGroup.MarginLayoutParams params) {
        return view.getMeasuredWidth() + params.leftMargin;
    }

    @Override
    public int baseline() {
        return 0;
    }

    @Override
    public void setOffset(View view, int offset) {
        view.setTranslationX(-offset);
    }

    @Override
    public ViewPropertyAnimator animateOffset(View view, int offset) {
        return view.animate().translationX(-offset);
    }
}
