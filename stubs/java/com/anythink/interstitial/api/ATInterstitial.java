// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;

/** Manually loaded interstitial: load answers onInterstitialAdLoaded (or ...LoadFail when the test switch is set). */
public class ATInterstitial {
    private ATInterstitialListener listener;
    private final ATSDK.LoadState state = new ATSDK.LoadState();

    public ATInterstitial(Context context, String placementId) {}

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public void setAdRevenueListener(ATAdRevenueListener listener) {}

    public void entryAdScenario(String scenarioId) {}

    public ATAdStatusInfo checkAdStatus() { return state.status(); }

    public boolean isAdReady() { return state.ready; }

    public void load() {
        state.load(() -> { if (listener != null) listener.onInterstitialAdLoaded(); },
                e -> { if (listener != null) listener.onInterstitialAdLoadFail(e); });
    }
}
