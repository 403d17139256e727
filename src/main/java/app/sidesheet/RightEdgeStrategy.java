/*
 * Implements EdgeStrategy for a sheet on the parent's right edge, using sizes read from the given
 * SideSheetBehavior. The collapsed offset is 丨iI丨丨LLl() itself, and the expanded offset subtracts
 * 丨丨丨1丨() and llI() from it, floored at zero. Progress and the midpoint test use these two
 * offsets, margins go to rightMargin, and a negative drag distance counts as outward.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class RightEdgeStrategy extends EdgeStrategy {
    public final SideSheetBehavior sideSheetBehavior;

    public RightEdgeStrategy(SideSheetBehavior sideSheetBehavior) {
        this.sideSheetBehavior = sideSheetBehavior;
    }

    @Override
    public int getMarginStart(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.rightMargin;
    }

    @Override
    public int getMarginEnd(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.rightMargin;
    }

    @Override
    public boolean isDraggingOutward(float distance) {
        // A negative distance counts as outward, mirroring LeftEdgeStrategy.
        return distance < 0;
    }

    @Override
    public float calculateProgress(int currentOffset) {
        float collapsedOffset = getCollapsedOffset();
        // Mirrored interpolation: collapsed 1080, expanded 780 and current 930 give
        // (1080-930)/(1080-780) = 0.5. Equal offsets give NaN or infinity, not an exception.
        return (collapsedOffset - currentOffset)
                / (collapsedOffset - getExpandedOffset());
    }

    @Override
    public boolean isOverDraggedPastThreshold(View child, float xVelocity) {
        int right = child.getRight();
        // Uses the child's right side, projected by velocity times 丨丨LLlI1(), and compares its
        // magnitude with 丨丨().
        float sum = right + xVelocity * sideSheetBehavior.丨丨LLlI1();
        return Math.abs(sum) > sideSheetBehavior.丨丨();
    }

    @Override
    public int getCollapsedOffset() {
        // The collapsed offset is 丨iI丨丨LLl() itself, the same value that getSheetMargin and
        // setMarginForPosition read.
        return sideSheetBehavior.丨iI丨丨LLl();
    }

    @Override
    public int getExpandedOffset() {
        // The collapsed offset minus 丨丨丨1丨() and llI(), floored at 0: 1080 - 280 - 20 gives 780,
        // and any result below 0 becomes 0.
        return Math.max(0, getCollapsedOffset() - sideSheetBehavior.丨丨丨1丨() - sideSheetBehavior.llI());
    }

    @Override
    public int getOuterEdge(View child) {
        // The outer edge is the child's left side moved out by llI().
        return child.getLeft() - sideSheetBehavior.llI();
    }

    @Override
    public void setMarginStart(ViewGroup.MarginLayoutParams layoutParams, int startMargin) {
        layoutParams.rightMargin = startMargin;
    }

    @Override
    public void setMarginForPosition(ViewGroup.MarginLayoutParams layoutParams, int state, int startMargin) {
        int sheetLeft = sideSheetBehavior.丨iI丨丨LLl();
        if (state <= sheetLeft) {
            // rightMargin becomes the distance from state up to 丨iI丨丨LLl(): with 1080 and state
            // 1000 it is 80. A state beyond that value leaves the margin untouched.
            layoutParams.rightMargin = sheetLeft - state;
        }
    }

    @Override
    public boolean isCloserToHidden(View child) {
        // Integer midpoint of the two offsets: (1080 + 780) / 2 = 930, so a left side at 1000
        // reports true.
        return child.getLeft() > (getCollapsedOffset() + getExpandedOffset()) / 2;
    }

    @Override
    public int getParentEdge(CoordinatorLayout parent) {
        return parent.getRight();
    }

    @Override
    public int getOffsetToHide() {
        return getExpandedOffset();
    }

    @Override
    public boolean isFlingDismiss(float xVelocity, float yVelocity) {
        // Same fling rule as LeftEdgeStrategy; the sign of xVelocity does not matter.
        return SwipeUtils.isHorizontalFling(xVelocity, yVelocity)
                && Math.abs(xVelocity) > sideSheetBehavior.I丨Ii();
    }

    @Override
    public int getSheetMargin() {
        return sideSheetBehavior.丨iI丨丨LLl();
    }

    @Override
    public int getEdgeIndex() {
        // Right reports 0.
        return 0;
    }
}
