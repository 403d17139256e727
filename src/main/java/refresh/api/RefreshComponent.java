/*
 * Declares a View-backed component that gets a RefreshKernel when initialized and when released,
 * pull and move callbacks with offsets and height limits, and a finish call returning an int. It
 * also reports its SpinnerStyle and whether content may move.
 */
package refresh.api;

import android.view.View;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

public interface RefreshComponent extends OnStateChangedListener {

    View getView();


    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);


    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);


    void onPulling(float percent, int offset, int height);


    void onReleased(RefreshKernel kernel, int height, int maxDragHeight);



    void onMoving(boolean dragging, float percent, int offset, int height, int maxDragHeight);


    int onFinish(RefreshKernel kernel, boolean success);


    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);


    boolean canMoveContent();


}
