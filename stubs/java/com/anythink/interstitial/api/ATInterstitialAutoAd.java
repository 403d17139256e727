// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * Auto-loading interstitial: an added placement answers onInterstitialAutoLoaded (or ...Fail when the test
 * switch is set); show sends show, then close, and the placement must be added again.
 */
public class ATInterstitialAutoAd {
    private static ATInterstitialAutoLoadListener loadListener;
    private static final Set<String> loading = new HashSet<>(), ready = new HashSet<>();

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) addPlacementId(placementIds);
    }

    public static void addPlacementId(String... placementIds) {
        for (String id : placementIds) {
            if (ready.contains(id) || !loading.add(id)) continue;
            ATSDK.post(ATSDK.LOAD_MS, () -> {
                loading.remove(id);
                if (ATSDK.failLoads) {
                    if (loadListener != null) loadListener.onInterstitialAutoLoadFail(id, ATSDK.loadError());
                    return;
                }
                ready.add(id);
                if (loadListener != null) loadListener.onInterstitialAutoLoaded(id);
            });
        }
    }

    public static boolean isAdReady(String placementId) { return ready.contains(placementId); }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener listener, Object extra) {
        if (!ready.remove(placementId) || listener == null) return;
        ATAdInfo info = new ATAdInfo(placementId);
        ATSDK.post(0, () -> listener.onInterstitialAdShow(info));
        ATSDK.post(ATSDK.SHOW_MS, () -> listener.onInterstitialAdClose(info));
    }
}
