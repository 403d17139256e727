/*
 * Gives grid and staggered-grid items even gaps by splitting spacing between neighbouring columns,
 * optionally including the outer edges, and skips headerCount leading and footerCount trailing
 * positions. Each call reads span data from the layout manager, overwriting spanCount and
 * orientation, then derives the column and, for GridLayoutManager only, the row; staggered grids
 * have no row, so the first-line test uses position and the first full-span item.
 */
package com.dorvofen.xytx.film.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * GridLayoutManager / StaggeredGridLayoutManager 的间隔装饰。
 * - spacing：统一间距（px）
 * - includeEdge：true 表示四周边缘也要留 spacing；false 仅列间/行间有间距。
 * 支持混合跨度和头/尾视图。
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;
    public int headerCount;
    public int footerCount = 0;
    /**
     * Set at most once, from a full-span item within the first spanCount grid positions, and never
     * reset here, so it outlives data changes.
     */
    public int firstFullSpanPosition = -1;
    public int orientation = LinearLayoutManager.VERTICAL;

    public GridSpacingDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        final int itemCount = state.getItemCount();
        // NO_POSITION is -1, which falls below any headerCount of 0 or more in the skip check, so
        // such views get no offsets.
        final int itemPosition = parent.getChildAdapterPosition(view);

        // 跳过头/尾
        if (itemPosition < headerCount || itemPosition > itemCount - 1 - footerCount) return;

        final RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // row stays -1 unless a GridLayoutManager supplies it, which is how later steps tell
        // staggered layouts apart.
        int column = 0, row = -1;
        boolean isFullSpan = false;

        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            final int maxSpan = glm.getSpanCount();
            final int span = lookup.getSpanSize(itemPosition);
            orientation = glm.getOrientation();
            // A multi-span item is treated as a column in a grid of maxSpan / span columns:
            // maxSpan 4 and span 2 at span index 2 give spanCount 2 and column 1.
            spanCount = maxSpan / span;
            column = lookup.getSpanIndex(itemPosition, maxSpan) / span;
            row = lookup.getSpanGroupIndex(itemPosition, maxSpan) - headerCount;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager slm = (StaggeredGridLayoutManager) lm;
            final StaggeredGridLayoutManager.LayoutParams lp =
                    (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            orientation = slm.getOrientation();
            column = lp.getSpanIndex();
            isFullSpan = lp.isFullSpan();
            spanCount = slm.getSpanCount();
        }

        final int posInGrid = itemPosition - headerCount;

        if (includeEdge) {
            if (isFullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                // Edges included: spacing 30 over 3 columns gives left/right 30/10, 20/20, 10/30,
                // so each inner gap and each edge adds up to 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            } else {
                // Horizontal grids apply the same split to top and bottom, and move line offsets
                // to left and right.
                outRect.top = spacing - column * spacing / spanCount;
                outRect.bottom = (column + 1) * spacing / spanCount;
            }

            if (row > -1) {
                if (row < 1 && posInGrid < spanCount) {
                    if (orientation == LinearLayoutManager.VERTICAL) outRect.top = spacing;
                    else outRect.left = spacing;
                }
            } else {
                if (firstFullSpanPosition == -1 && posInGrid < spanCount && isFullSpan) {
                    firstFullSpanPosition = posInGrid;
                }
                if ((firstFullSpanPosition == -1 || posInGrid < firstFullSpanPosition) && posInGrid < spanCount) {
                    if (orientation == LinearLayoutManager.VERTICAL) outRect.top = spacing;
                    else outRect.left = spacing;
                }
            }

            // Every item gets the full spacing on its trailing side, while only the first line
            // gets it on the leading side.
            if (orientation == LinearLayoutManager.VERTICAL) outRect.bottom = spacing;
            else outRect.right = spacing;

        } else {
            if (isFullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                // Edges excluded: spacing 30 over 3 columns gives 0/20, 10/10, 20/0, so inner gaps
                // are 30 and outer edges 0.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            } else {
                outRect.top = column * spacing / spanCount;
                outRect.bottom = spacing - (column + 1) * spacing / spanCount;
            }

            if (row > -1) {
                if (row >= 1) {
                    if (orientation == LinearLayoutManager.VERTICAL) outRect.top = spacing;
                    else outRect.left = spacing;
                }
            } else {
                if (firstFullSpanPosition == -1 && posInGrid < spanCount && isFullSpan) {
                    firstFullSpanPosition = posInGrid;
                }
                // With spanCount 2 and a full-span item at grid position 1, position 0 counts as
                // first line and gets no top, while position 1 and every later item get spacing.
                boolean isHandled = posInGrid < spanCount
                        && (!isFullSpan || posInGrid == 0)
                        && (firstFullSpanPosition == -1 || posInGrid == 0);
                if (!isHandled) {
                    if (orientation == LinearLayoutManager.VERTICAL) outRect.top = spacing;
                    else outRect.left = spacing;
                }
            }
        }
    }
}
