// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A load answers onAdLoaded(false) (or onNoAdError when the test switch is set); show sends onAdShow, then onAdDismiss. */
public class ATSplashAd {
    private final String placementId;
    private ATSplashAdListener listener;
    private final ATSDK.LoadState state = new ATSDK.LoadState();

    /**
     * Ignores the timeout, so onAdLoadTimeout never comes; the TopOn SDK uses it to limit
     * fetching.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int timeoutMs) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATSplashAdListener listener) { this.listener = listener; }

    /**
     * Drops the extras, which the TopOn SDK passes on to the request.
     */
    public void setLocalExtra(Map<String, Object> extra) {}

    public void entryAdScenario(String scenarioId) {}

    public ATAdStatusInfo checkAdStatus() { return state.status(); }

    public boolean isAdReady() { return state.ready; }

    public List<ATAdInfo> checkValidAdCaches() {
        return state.ready ? Collections.singletonList(new ATAdInfo(placementId)) : Collections.emptyList();
    }

    public void loadAd() {
        state.load(() -> { if (listener != null) listener.onAdLoaded(false); },
                e -> { if (listener != null) listener.onNoAdError(e); });
    }

    public void show(Activity activity, ViewGroup container, Object skipInfo, ATShowConfig showConfig) {
        if (!state.ready) return;
        state.ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        View adView = new View(activity);
        container.addView(adView);
        ATSDK.post(0, () -> { if (listener != null) listener.onAdShow(info); });
        ATSDK.post(ATSDK.SHOW_MS, () -> {
            container.removeView(adView);
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo(1));
        });
    }
}
