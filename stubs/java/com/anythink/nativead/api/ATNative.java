// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;

import java.util.Map;

/** A native request: makeAdRequest answers onNativeAdLoaded (or ...LoadFail when the test switch is set). */
public class ATNative {
    private final String placementId;
    private ATNativeNetworkListener listener;
    private final ATSDK.LoadState state = new ATSDK.LoadState();

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) { this.listener = listener; }

    public void setLocalExtra(Map<String, Object> extra) {}

    public ATAdStatusInfo checkAdStatus() { return state.status(); }

    public void makeAdRequest() {
        state.load(() -> { if (listener != null) listener.onNativeAdLoaded(); },
                e -> { if (listener != null) listener.onNativeAdLoadFail(e); });
    }

    /** Hands out the loaded ad once; null when none is loaded. */
    public NativeAd getNativeAd(ATShowConfig showConfig) {
        if (!state.ready) return null;
        state.ready = false;
        return new NativeAd(new ATAdInfo(placementId));
    }
}
