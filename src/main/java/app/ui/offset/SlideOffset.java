/*
 * Contract for sliding a view off one edge: a direction code, travel distance from size and
 * margin, a resting offset, and instant or animated translation.
 */
package app.ui.offset;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public abstract class SlideOffset {
    public abstract int direction();

    public abstract int extent(View view, ViewGroup.MarginLayoutParams params);

    public abstract int baseline();

    public abstract void setOffset(View view, int offset);

    public abstract ViewPropertyAnimator animateOffset(View view, int offset);
}
