/*
 * Wraps the ad SDK's native ad behind NativeAd2 in two steps. load creates an ATNative for the
 * placement, sets its size hints and listener, and sends a request. showInto, once isAdReady
 * reports a ready ad, takes the ad out of the ATNative, destroys the one shown before it and
 * renders it into the caller's container. Load results reach AdEventListener from the ATNative
 * listener and impressions from a per-ad listener; both read the listener field at event time, so
 * setListener can come at any point.
 */
package ads.adapter;

import ads.core.AdConfig;
import ads.core.AdEventListener;
import ads.core.NativeAd2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;

import app.util2.Logger;
import kotlin.TuplesKt;

public final class NativeAdapter implements NativeAd2 {
    public final Context context;
    /**
     * Replaced by each load; showInto and isAdReady use the latest one.
     */
    public ATNative atNative;
    /**
     * Ad currently shown, kept so the next showInto can destroy it before putting a new one in its
     * place.
     */
    public NativeAd nativeAd;
    public AdEventListener listener;

    public NativeAdapter(Context context) {
        this.context = context;
    }

    private final ATShowConfig buildShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("NATIVE_AD_SCENARIO");
        builder.showCustomExt("NATIVE_AD_SHOW_CUSTOM_EXT");
        return builder.build();
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void load(final AdConfig config) {
        this.atNative = new ATNative(this.context, config.getPlacementId(), null);
        ATNative it = this.atNative;
        if (it != null) {
            it.setAdListener(new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    Logger.INSTANCE.error("TakuNativeAdapter", "onNativeAdLoaded");
                    Logger.INSTANCE.error("renderAdView", "renderAdView load1：" + NativeAdapter.this.atNative.checkAdStatus().isReady());
                    AdEventListener eventListener = NativeAdapter.this.listener;
                    if (eventListener != null) {
                        // Success is reported as onAdTimeout with true, the same signal the banner
                        // uses.
                        eventListener.onAdTimeout(config.getPlacementId(), true);
                    }

                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    Logger.INSTANCE.error("TakuNativeAdapter", "onNativeAdLoadFail");
                    AdEventListener eventListener = NativeAdapter.this.listener;
                    if (eventListener != null) {
                        // Null error info becomes an empty string; a null error gives the code
                        // text "null" through String.valueOf.
                        String errorInfo = adError != null ? adError.getFullErrorInfo() : null;
                        if (errorInfo == null) {
                            errorInfo = "";
                        }
                        eventListener.onAdLoadFailed(config.getPlacementId(), String.valueOf(adError != null ? adError.getCode() : null), errorInfo);
                    }

                }
            });
            // Size hints in pixels: full screen width and 65 percent of it as height, truncated; a
            // 1080 px wide screen gives 1080 by 702.
            int screenWidthPx = this.context.getResources().getDisplayMetrics().widthPixels;
            it.setLocalExtra(kotlin.collections.MapsKt.mapOf(TuplesKt.to("key_width", screenWidthPx),
                    TuplesKt.to("key_height", (int) (screenWidthPx * 0.65F))));
        }

        ATNative request = this.atNative;
        if (request != null) {
            // The request goes out only after the listener and size extras are set.
            request.makeAdRequest();
        }

    }

    @Override
    public boolean isAdReady() {
        ATNative atn = this.atNative;
        if (atn != null) {
            ATAdStatusInfo status = atn.checkAdStatus();
            // A null status, an ad not yet ready, or no load at all all give false.
            if (status != null && status.isReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showInto(Activity activity, ViewGroup container) {
        if (this.isAdReady()) {
            ATNative atn = this.atNative;
            NativeAd ad = atn != null ? atn.getNativeAd(buildShowConfig()) : null;
            if (ad != null) {
                NativeAd previous = this.nativeAd;
                if (previous != null) {
                    // The previous ad is destroyed only after a new one is in hand, so when no ad
                    // is returned the old one stays in place.
                    previous.destory();
                }

                this.nativeAd = ad;
                // Only impressions are forwarded, as onAdLoaded; clicks and video events are
                // dropped.
                ad.setNativeEventListener(new ATNativeEventListener() {
                    @Override
                    public void onAdImpressed(ATNativeAdView view, ATAdInfo it) {
                        if (it != null) {
                            AdEventListener eventListener = NativeAdapter.this.listener;
                            if (eventListener != null) {
                                eventListener.onAdLoaded(it);
                            }
                        }

                    }

                    @Override
                    public void onAdClicked(ATNativeAdView view, ATAdInfo it) {
                    }

                    @Override
                    public void onAdVideoStart(ATNativeAdView view) {
                    }

                    @Override
                    public void onAdVideoEnd(ATNativeAdView view) {
                    }

                    @Override
                    public void onAdVideoProgress(ATNativeAdView view, int progress) {
                    }
                });

                // The container is emptied before the type check, so a container that is not an
                // ATNativeView ends up empty while the new ad is still stored.
                container.removeAllViews();
                NativeAd current = this.nativeAd;
                if (current != null && container instanceof ATNativeView) {
                    // Express ads are rendered into the container first; prepare then runs for
                    // express and self-rendered ads alike, with null as its second argument.
                    if (current.isNativeExpress()) {
                        current = this.nativeAd;
                        current.renderAdContainer((ATNativeAdView) container, null);
                    }

                    current = this.nativeAd;
                    if (current != null) {
                        current.prepare((ATNativeAdView) container, null);
                    }

                    // The container becomes visible only after rendering and prepare.
                    container.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
