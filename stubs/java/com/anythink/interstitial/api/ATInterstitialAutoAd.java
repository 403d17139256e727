// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Auto-loading interstitial: an added placement answers onInterstitialAutoLoaded (or ...Fail when the test
 * switch is set); show sends show, then close, and the placement must be added again.
 */
public class ATInterstitialAutoAd {
    private static ATInterstitialAutoLoadListener loadListener;
    private static final Map<String, ATSDK.LoadState> states = new HashMap<>();

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) addPlacementId(placementIds);
    }

    public static void addPlacementId(String... placementIds) {
        for (String id : placementIds) {
            ATSDK.LoadState state = states.computeIfAbsent(id, k -> new ATSDK.LoadState());
            if (state.ready) continue;
            state.load(() -> { if (loadListener != null) loadListener.onInterstitialAutoLoaded(id); },
                    e -> { if (loadListener != null) loadListener.onInterstitialAutoLoadFail(id, e); });
        }
    }

    public static boolean isAdReady(String placementId) {
        ATSDK.LoadState state = states.get(placementId);
        return state != null && state.ready;
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener listener, Object extra) {
        if (!isAdReady(placementId)) return;
        states.get(placementId).ready = false;
        if (listener == null) return;
        ATAdInfo info = new ATAdInfo(placementId);
        ATSDK.post(0, () -> listener.onInterstitialAdShow(info));
        ATSDK.post(ATSDK.SHOW_MS, () -> listener.onInterstitialAdClose(info));
    }
}
