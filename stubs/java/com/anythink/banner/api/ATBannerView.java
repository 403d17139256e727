// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;

import java.util.Map;

/**
 * An empty banner view: loadAd answers onBannerLoaded (or onBannerFailed when the test switch is set), and a
 * loaded banner sends onBannerShow once it is on a window. It closes only when a user closes it, so never here.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private boolean loaded, shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) { this.placementId = placementId; }

    public void setLocalExtra(Map<String, Object> extra) {}

    public void setBannerAdListener(ATBannerListener listener) { this.listener = listener; }

    public void setShowConfig(ATShowConfig showConfig) {}

    public void loadAd() {
        ATSDK.post(ATSDK.LOAD_MS, () -> {
            if (ATSDK.failLoads) {
                if (listener != null) listener.onBannerFailed(ATSDK.loadError());
                return;
            }
            loaded = true;
            if (listener != null) listener.onBannerLoaded();
            showIfAttached();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ATSDK.post(0, this::showIfAttached);
    }

    private void showIfAttached() {
        if (!loaded || shown || !isAttachedToWindow()) return;
        shown = true;
        if (listener != null) listener.onBannerShow(new ATAdInfo(placementId));
    }
}
