// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Auto-loading rewarded video: an added placement answers onRewardVideoAutoLoaded (or ...Fail when the test
 * switch is set); show sends play start, play end, reward, then closed, and the placement must be added again.
 */
public class ATRewardVideoAutoAd {
    private static ATRewardVideoAutoLoadListener loadListener;
    private static final Set<String> loading = new HashSet<>(), ready = new HashSet<>();

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) addPlacementId(placementIds);
    }

    public static void addPlacementId(String... placementIds) {
        for (String id : placementIds) {
            if (ready.contains(id) || !loading.add(id)) continue;
            ATSDK.post(ATSDK.LOAD_MS, () -> {
                loading.remove(id);
                if (ATSDK.failLoads) {
                    if (loadListener != null) loadListener.onRewardVideoAutoLoadFail(id, ATSDK.loadError());
                    return;
                }
                ready.add(id);
                if (loadListener != null) loadListener.onRewardVideoAutoLoaded(id);
            });
        }
    }

    public static boolean isAdReady(String placementId) { return ready.contains(placementId); }

    public static void setLocalExtra(String placementId, Map<String, Object> extra) {}

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATRewardVideoAutoEventListener listener, Object extra) {
        if (!ready.remove(placementId)) return;
        ATRewardVideoAd.play(new ATAdInfo(placementId), listener);
    }
}
