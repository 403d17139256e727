/*
 * Horizontal list spacing: the first item gets edgeSize on its left, others gapSize, and only the
 * last gets edgeSize on its right; three items give left edge, gap, gap and right 0, 0, edge.
 */
package com.dorvofen.xytx.film.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpaceDecoration extends RecyclerView.ItemDecoration {

    public final int edgeSize;
    public final int gapSize;

    public EdgeSpaceDecoration(int edgeSize, int gapSize) {
        this.edgeSize = edgeSize;
        this.gapSize = gapSize;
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
        // A view with no adapter position gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) return;

        int total = state.getItemCount();
        outRect.left = (position == 0) ? edgeSize : gapSize;
        outRect.right = (position == --total) ? edgeSize : 0;
    }
}
