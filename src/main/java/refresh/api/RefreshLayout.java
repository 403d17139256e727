/*
 * Declares layout controls whose setters return the RefreshLayout for chaining, while
 * animateOffsetTo returns a ValueAnimator and getRefreshKernel returns the kernel.
 */
package refresh.api;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshLayout {
    RefreshLayout setRefreshStateIdle();
    RefreshLayout setState(RefreshState newState);
    RefreshLayout setHeaderHeight(int height, boolean animator);
    ValueAnimator animateOffsetTo(int offset);
    RefreshLayout setRefreshHeader(RefreshComponent header, boolean initialize);
    RefreshLayout setRefreshFooter(RefreshComponent refreshFooter, int index);
    RefreshKernel getRefreshKernel();

}
