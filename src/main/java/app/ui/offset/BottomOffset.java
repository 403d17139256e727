/*
 * Slides a view out through the bottom edge. Its extent is the measured height plus the bottom
 * margin, and offsets map directly to positive translationY, applied instantly or animated, from a
 * baseline of zero.
 */
package app.ui.offset;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class BottomOffset extends SlideOffset {
    @Override
    public int direction() {
        return 1;
    }

    @Override
    public int extent(View view, ViewGroup.MarginLayoutParams lp) {
        return view.getMeasuredHeight() + lp.bottomMargin;
    }

    @Override
    public int baseline() {
        return 0;
    }

    @Override
    public void setOffset(View view, int offset) {
        view.setTranslationY(offset);
    }

    @Override
    public ViewPropertyAnimator animateOffset(View view, int offset) {
        return view.animate().translationY(offset);
    }
}
