/*
 * Slides a view out through the right edge. Its extent is the measured width plus the right
 * margin, and positive offsets become positive translationX. Its direction reuses
 * View.SCROLL_AXIS_NONE, which is 0.
 */
package app.ui.offset;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class RightOffset extends SlideOffset {
    @Override
    public int direction() {
        return View.SCROLL_AXIS_NONE;
    }

    @Override
    public int extent(View view, ViewGroup.MarginLayoutParams lp) {
        return view.getMeasuredWidth() + lp.rightMargin;
    }

    @Override
    public int baseline() {
        return 0;
    }

    @Override
    public void setOffset(View view, int offset) {
        view.setTranslationX(offset);
    }

    @Override
    public ViewPropertyAnimator animateOffset(View view, int offset) {
        return view.animate().translationX(offset);
    }
}
