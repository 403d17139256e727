/*
 * Horizontal list spacing: the first item gets edgeSize on its left and every later item gapSize,
 * while only the last item gets edgeSize on its right.
 */
package com.dorvofen.xytx.film.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstLastSpaceDecoration extends RecyclerView.ItemDecoration {

    public final int edgeSize;
    public final int gapSize;

    public FirstLastSpaceDecoration(int edgeSize, int gapSize) {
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

        int position = parent.getChildAdapterPosition(view);
        int total = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) return;

        outRect.left = (position == 0) ? edgeSize : gapSize;
        // A single item is both first and last, so it gets edgeSize on both sides; the decrement
        // changes only the local count.
        outRect.right = (position == --total) ? edgeSize : 0;
    }
}
