// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/** One loaded native ad: it renders an empty view and sends onAdImpressed once prepared in a container. */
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
        view.addView(new View(view.getContext()));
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
