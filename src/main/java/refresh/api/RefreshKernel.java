/*
 * Exposes the layout's ViewGroup and a chainable move-content-on-drag setter.
 */
package refresh.api;

import android.view.ViewGroup;

public interface RefreshKernel {
    ViewGroup getLayout();
    RefreshKernel setMoveContentOnDrag(boolean move);

}
