/*
 * Implements EdgeStrategy for a sheet on the parent's left edge, reading every size from the
 * SideSheetBehavior passed in. Offsets are built from 丨丨丨1丨(), L丨1l() and llI(). Progress, the
 * closer-to-hidden test and the outer edge are then derived from those offsets and the child's
 * left or right side, while margins are written to leftMargin.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class LeftEdgeStrategy extends EdgeStrategy {
    public final SideSheetBehavior sideSheetBehavior;

    public LeftEdgeStrategy(SideSheetBehavior sideSheetBehavior) {
        this.sideSheetBehavior = sideSheetBehavior;
    }

    @Override
    public int getMarginStart(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.leftMargin;
    }

    @Override
    public int getMarginEnd(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.leftMargin;
    }

    @Override
    public boolean isDraggingOutward(float distance) {
        // A positive distance counts as outward here; RightEdgeStrategy uses the opposite sign.
        return distance > 0;
    }

    @Override
    public float calculateProgress(int currentOffset) {
        float collapsedOffset = getCollapsedOffset();
        // Linear position between collapsed and expanded, computed in float because
        // collapsedOffset is a float: with collapsed -300, expanded 0 and current -150,
        // (-150+300)/(0+300) gives 0.5. Equal offsets divide by zero and yield NaN or infinity
        // rather than an exception.
        return (currentOffset - collapsedOffset) / (getExpandedOffset() - collapsedOffset);
    }

    @Override
    public boolean isOverDraggedPastThreshold(View child, float xVelocity) {
        int currentLeft = child.getLeft();
        // Projects the left side forward by velocity times 丨丨LLlI1() and compares its magnitude
        // with 丨丨(): left -100, velocity 500 and factor 0.1 give -50, magnitude 50.
        float yPosition = currentLeft + xVelocity * sideSheetBehavior.丨丨LLlI1();
        return Math.abs(yPosition) > sideSheetBehavior.丨丨();
    }

    @Override
    public int getCollapsedOffset() {
        return -sideSheetBehavior.丨丨丨1丨() - sideSheetBehavior.llI();
    }

    @Override
    public int getExpandedOffset() {
        // Clamped so the expanded offset is never below 0, whatever L丨1l() plus llI() sums to.
        return Math.max(0, sideSheetBehavior.L丨1l() + sideSheetBehavior.llI());
    }

    @Override
    public int getOuterEdge(View child) {
        // The outer edge is the child's right side pushed out by llI().
        return child.getRight() + sideSheetBehavior.llI();
    }

    @Override
    public void setMarginStart(ViewGroup.MarginLayoutParams layoutParams, int startMargin) {
        layoutParams.leftMargin = startMargin;
    }

    @Override
    public void setMarginForPosition(ViewGroup.MarginLayoutParams layoutParams, int state, int rightMargin) {
        // The margin is written only when state is at most 丨iI丨丨LLl(); otherwise leftMargin keeps
        // its old value. The third argument is stored as given.
        if (state <= sideSheetBehavior.丨iI丨丨LLl()) {
            layoutParams.leftMargin = rightMargin;
        }
    }

    @Override
    public boolean isCloserToHidden(View child) {
        // Half of expanded minus collapsed, with integer division: collapsed -300 and expanded 0
        // give 150, so a right side at 100 reports true.
        return child.getRight() < (getExpandedOffset() - getCollapsedOffset()) / 2;
    }

    @Override
    public int getParentEdge(CoordinatorLayout parent) {
        return parent.getLeft();
    }

    @Override
    public int getOffsetToHide() {
        return -sideSheetBehavior.丨丨丨1丨();
    }

    @Override
    public boolean isFlingDismiss(float xVelocity, float yVelocity) {
        // Needs both a mostly horizontal fling and a horizontal speed above I丨Ii(); the sign of
        // the direction is ignored.
        return SwipeUtils.isHorizontalFling(xVelocity, yVelocity)
                && Math.abs(xVelocity) > sideSheetBehavior.I丨Ii();
    }

    @Override
    public int getSheetMargin() {
        return sideSheetBehavior.llI();
    }

    @Override
    public int getEdgeIndex() {
        // Left reports 1, RightEdgeStrategy reports 0.
        return 1;
    }
}
