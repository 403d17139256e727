/*
 * Declares the per-edge geometry a side sheet uses: margin access, which drag sign counts as
 * outward, collapsed and expanded offsets with progress between them, and over-drag, hide and
 * fling checks. LeftEdgeStrategy and RightEdgeStrategy implement every method, each deriving its
 * sizes from the SideSheetBehavior it was built with.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class EdgeStrategy {
    public abstract int getMarginStart(ViewGroup.MarginLayoutParams layoutParams);

    public abstract int getMarginEnd(ViewGroup.MarginLayoutParams layoutParams);

    public abstract boolean isDraggingOutward(float distance);

    /**
     * Both implementations map the collapsed offset to 0 and the expanded offset to 1, linearly.
     */
    public abstract float calculateProgress(int currentOffset);

    public abstract boolean isOverDraggedPastThreshold(View child, float xVelocity);

    public abstract int getCollapsedOffset();

    public abstract int getExpandedOffset();

    public abstract int getOuterEdge(View child);

    public abstract void setMarginStart(ViewGroup.MarginLayoutParams layoutParams, int margin);

    public abstract void setMarginForPosition(
            ViewGroup.MarginLayoutParams layoutParams, int position, int margin);

    public abstract boolean isCloserToHidden(View child);

    public abstract int getParentEdge(CoordinatorLayout parent);

    public abstract int getOffsetToHide();

    /**
     * Both implementations require a mostly horizontal fling, checked through SwipeUtils.
     */
    public abstract boolean isFlingDismiss(float xVelocity, float yVelocity);

    public abstract int getSheetMargin();

    public abstract int getEdgeIndex();
}
