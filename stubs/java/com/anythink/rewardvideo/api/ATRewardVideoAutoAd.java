// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Auto-loading rewarded video: an added placement answers onRewardVideoAutoLoaded (or ...Fail when the test
 * switch is set); show sends play start, play end, reward, then closed, and the placement must be added again.
 */
public class ATRewardVideoAutoAd {
    private static ATRewardVideoAutoLoadListener loadListener;
    private static final Map<String, ATSDK.LoadState> states = new HashMap<>();

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) addPlacementId(placementIds);
    }

    public static void addPlacementId(String... placementIds) {
        for (String id : placementIds) {
            ATSDK.LoadState state = states.computeIfAbsent(id, k -> new ATSDK.LoadState());
            if (state.ready) continue;
            state.load(() -> { if (loadListener != null) loadListener.onRewardVideoAutoLoaded(id); },
                    e -> { if (loadListener != null) loadListener.onRewardVideoAutoLoadFail(id, e); });
        }
    }

    public static boolean isAdReady(String placementId) {
        ATSDK.LoadState state = states.get(placementId);
        return state != null && state.ready;
    }

    public static void setLocalExtra(String placementId, Map<String, Object> extra) {}

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATRewardVideoAutoEventListener listener, Object extra) {
        if (!isAdReady(placementId)) return;
        states.get(placementId).ready = false;
        ATRewardVideoAd.play(new ATAdInfo(placementId), listener);
    }
}
