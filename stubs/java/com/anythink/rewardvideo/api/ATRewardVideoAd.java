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
    private final ATSDK.LoadState state = new ATSDK.LoadState();

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }

    public void setAdRevenueListener(ATAdRevenueListener listener) { revenueListener = listener; }

    public void entryAdScenario(String placementId, String scenarioId) {}

    public void setLocalExtra(Map<String, Object> extra) {}

    public ATAdStatusInfo checkAdStatus() { return state.status(); }

    public boolean isAdReady() { return state.ready; }

    public void load() {
        state.load(() -> { if (listener != null) listener.onRewardedVideoAdLoaded(); },
                e -> { if (listener != null) listener.onRewardedVideoAdFailed(e); });
    }

    public void show(Activity activity, ATShowConfig showConfig) {
        if (!state.ready) return;
        state.ready = false;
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
