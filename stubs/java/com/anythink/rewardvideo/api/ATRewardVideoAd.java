// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;

import java.util.Map;

/** Manually loaded rewarded video: load answers onRewardedVideoAdLoaded (or ...Failed); show plays as the auto one. */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdRevenueListener revenueListener;
    private boolean loading, ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }

    public void setAdRevenueListener(ATAdRevenueListener listener) { revenueListener = listener; }

    public void entryAdScenario(String placementId, String scenarioId) {}

    public void setLocalExtra(Map<String, Object> extra) {}

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(loading, ready); }

    public boolean isAdReady() { return ready; }

    public void load() {
        if (loading) return;
        loading = true;
        ATSDK.post(ATSDK.LOAD_MS, () -> {
            loading = false;
            if (ATSDK.failLoads) {
                if (listener != null) listener.onRewardedVideoAdFailed(ATSDK.loadError());
                return;
            }
            ready = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public void show(Activity activity, ATShowConfig showConfig) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        if (revenueListener != null) ATSDK.post(0, () -> revenueListener.onAdRevenuePaid(info));
        play(info, listener);
    }

    /** Stand-in plumbing: the events of one shown rewarded video, in order. */
    static void play(ATAdInfo info, ATRewardVideoAutoEventListener l) {
        if (l == null) return;
        ATSDK.post(0, () -> l.onRewardedVideoAdPlayStart(info));
        ATSDK.post(ATSDK.SHOW_MS, () -> {
            l.onRewardedVideoAdPlayEnd(info);
            l.onReward(info);
            l.onRewardedVideoAdClosed(info);
        });
    }
}
