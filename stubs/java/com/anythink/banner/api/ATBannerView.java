// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;

import java.util.Map;

/**
 * A plain banner view: loadAd answers onBannerLoaded (or onBannerFailed when the test switch is set) and shows a solid
 * placeholder of the size the app passes (key_width, key_height); a loaded banner sends onBannerShow once it is on a
 * window. It closes only when a user closes it, so never here.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private boolean loaded, shown;
    private int width = LayoutParams.MATCH_PARENT, height;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) { this.placementId = placementId; }

    public void setLocalExtra(Map<String, Object> extra) {
        width = (Integer) extra.get("key_width");
        height = (Integer) extra.get("key_height");
    }

    public void setBannerAdListener(ATBannerListener listener) { this.listener = listener; }

    public void setShowConfig(ATShowConfig showConfig) {}

    public void loadAd() {
        ATSDK.post(ATSDK.LOAD_MS, () -> {
            if (ATSDK.failLoads) {
                if (listener != null) listener.onBannerFailed(ATSDK.loadError());
                return;
            }
            loaded = true;
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(0xFF90CAF9);
            addView(placeholder, new LayoutParams(width, height));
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
