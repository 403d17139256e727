// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/** One loaded native ad: it renders a solid placeholder 80 dp high and sends onAdImpressed once prepared in a container. */
public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventListener listener;
    private boolean destroyed;

    NativeAd(ATAdInfo info) {
        this.info = info;
    }

    public void setNativeEventListener(ATNativeEventListener listener) { this.listener = listener; }

    public boolean isNativeExpress() { return true; }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        View placeholder = new View(view.getContext());
        placeholder.setBackgroundColor(0xFFFFCC80);
        int height = (int) (80 * view.getResources().getDisplayMetrics().density);
        view.addView(placeholder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
    }

    public void prepare(ATNativeAdView view, Object prepareInfo) {
        ATSDK.post(0, () -> {
            if (!destroyed && listener != null) listener.onAdImpressed(view, info);
        });
    }

    public void destory() {
        destroyed = true;
    }
}
