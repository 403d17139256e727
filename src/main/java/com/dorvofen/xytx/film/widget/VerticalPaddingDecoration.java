/*
 * Vertical list spacing given in dp and converted to pixels once at construction: the first item
 * gets firstPx on top, and each item gets spacingPx below except the last, which gets lastPx.
 */
package com.dorvofen.xytx.film.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalPaddingDecoration extends RecyclerView.ItemDecoration {

    public final Context context;
    public final int firstPx;
    public final int lastPx;
    public final int spacingPx;
    public final int firstDp;
    public final int lastDp;
    public final int spacingDp;

    public VerticalPaddingDecoration(Context context, int firstDp, int lastDp, int spacingDp) {
        context.getClass();
        this.context = context;
        this.firstDp = firstDp;
        this.lastDp = lastDp;
        this.spacingDp = spacingDp;

        // Converted once, so a later density change does not affect the stored pixel values.
        this.firstPx = dpToPx(context, firstDp);
        this.lastPx = dpToPx(context, lastDp);
        this.spacingPx = dpToPx(context, spacingDp);
    }

    public final int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to nearest: 3 dp at density
        // 2.75 is 8.25, giving 8; 2 dp is 5.5, giving 6.
        return (int) (dp * density + 0.5f); // 四舍五入
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state) {

        outRect.getClass();
        view.getClass();
        parent.getClass();
        state.getClass();

        final int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) return;

        outRect.top = (position == 0) ? firstPx : 0;
        outRect.bottom = (position == --itemCount) ? lastPx : spacingPx;
    }
}
