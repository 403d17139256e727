/*
 * Declares the content side of a refresh layout. It exposes its View and scrollable View, attaches
 * to a RefreshKernel and to fixed header and footer views, and receives touch events and scroll
 * offsets.
 */
package refresh.api;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public interface RefreshContent {

    View getView();

    View getScrollableView();

    void attachRefreshLayout(RefreshKernel layoutHost);

    void attachFixedViews(RefreshLayout refreshLayout, View header, View footer);

    void handleTouchEvent(MotionEvent event);

    void onScrollChanged(final int offset, final int headerHeight, final int footerHeight);

    boolean isEnableRefresh();

    boolean canLoadMore();

    void setEnableTouch(boolean enable);

    ValueAnimator.AnimatorUpdateListener createScrollListener(final int offset);
}
