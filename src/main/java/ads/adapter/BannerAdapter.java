/*
 * Wraps the ad SDK's banner view behind BannerAdProvider. load builds a fresh banner view for the
 * configured placement, sizes it, attaches a listener that turns SDK banner events into
 * AdEventListener calls, and starts loading. The view is kept in bannerView, which both isAdReady
 * and createBannerView read, so load must run before either returns anything but false or null.
 * setListener may come before or after load, because each callback reads the listener field when
 * its event arrives.
 */
package ads.adapter;

import ads.core.AdConfig;
import ads.core.AdEventListener;
import ads.core.BannerAdProvider;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import app.util2.Logger;
import kotlin.TuplesKt;

public final class BannerAdapter implements BannerAdProvider {
    public final Context context;
    /**
     * Replaced by each load call, so a caller still holding a view from an earlier
     * createBannerView keeps the old instance.
     */
    public ATBannerView bannerView;
    /**
     * Null until setListener runs; every callback checks it, so events that arrive before then are
     * not forwarded.
     */
    public AdEventListener listener;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Show settings attached to the banner before loading: a fixed scenario id and custom show
     * extra, built as a new object on each call.
     */
    public final ATShowConfig buildShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("BANNER_SCENARIO");
        builder.showCustomExt("BANNER_SHOW_CUSTOM");
        return builder.build();
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    // The banner loads itself once built; nothing is held back until a show call.
    @Override
    public boolean isAdReady() {
        return bannerView != null;
    }

    @Override
    public View createBannerView(Context context, AdConfig config) {
        // Ignores both arguments and returns the view built by the last load, or null if load has
        // not run.
        return bannerView;
    }

    @Override
    public void load(final AdConfig config) {
        this.bannerView = new ATBannerView(this.context);
        ATBannerView view = this.bannerView;
        if (view != null) {
            // config must not be null, since its placement id is read here; the same config object
            // is captured by the listener below.
            view.setPlacementId(config.getPlacementId());
        }

        view = this.bannerView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        // Width is the full screen in pixels. Height is 75 dp converted with the system display
        // density; at density 2.0 that gives 150 px.
        int screenWidthPx = this.context.getResources().getDisplayMetrics().widthPixels;
        int bannerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, Resources.getSystem().getDisplayMetrics());
        view = this.bannerView;
        if (view != null) {
            // Sizes are passed as a local extra map in pixels; on a 1080 px wide screen at density
            // 2.0 this gives key_width=1080 and key_height=150.
            view.setLocalExtra(kotlin.collections.MapsKt.mapOf(TuplesKt.to("key_width", screenWidthPx),
                    TuplesKt.to("key_height", bannerHeight)));
        }

        view = this.bannerView;
        if (view != null) {
            // Event mapping: loaded goes to onAdTimeout, failed to onAdLoadFailed, clicked to
            // onAdClosed, shown to onAdLoaded and closed to onAdDismissed, while auto-refresh
            // events are dropped.
            view.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    Logger.INSTANCE.error("showBannerAd", "onAdLoaded");
                    AdEventListener eventListener = BannerAdapter.this.listener;
                    if (eventListener != null) {
                        // A finished load is reported as onAdTimeout with true; the placement id
                        // is passed as is, possibly null, unlike on the failure path.
                        eventListener.onAdTimeout(config.getPlacementId(), true);
                    }

                }

                @Override
                public void onBannerFailed(AdError adError) {
                    AdEventListener eventListener = BannerAdapter.this.listener;
                    if (eventListener != null) {
                        String placementId = config.getPlacementId();
                        // A null placement id and null error info become empty strings, but the
                        // code goes through String.valueOf, so a null error yields the text
                        // "null".
                        if (placementId == null) {
                            placementId = "";
                        }
                        String errorInfo = adError != null ? adError.getFullErrorInfo() : null;
                        if (errorInfo == null) {
                            errorInfo = "";
                        }
                        eventListener.onAdLoadFailed(placementId, String.valueOf(adError != null ? adError.getCode() : null), errorInfo);
                    }

                    // Logging runs whether or not a listener is set; code E1 with info x logs
                    // "onBannerFailed:E1--x".
                    String err_code = null;
                    String err_msg = "";
                    if (adError != null) {
                        err_code = adError.getCode();
                        String msg = adError.getFullErrorInfo();
                        if (msg != null) {
                            err_msg = msg;
                        }

                    }

                    Logger.INSTANCE.error("showBannerAd", "onBannerFailed:" + err_code + "--" + err_msg);
                }

                @Override
                public void onBannerClicked(ATAdInfo it) {
                    // Click, show and close events with null ad info are not forwarded.
                    if (it != null) {
                        AdEventListener eventListener = BannerAdapter.this.listener;
                        if (eventListener != null) {
                            eventListener.onAdClosed(it);
                        }
                    }

                }

                @Override
                public void onBannerShow(ATAdInfo it) {
                    if (it != null) {
                        AdEventListener eventListener = BannerAdapter.this.listener;
                        if (eventListener != null) {
                            eventListener.onAdLoaded(it);
                        }
                    }

                    Logger.INSTANCE.error("showBannerAd", "onBannerShow");
                }

                @Override
                public void onBannerClose(ATAdInfo it) {
                    if (it != null) {
                        AdEventListener eventListener = BannerAdapter.this.listener;
                        if (eventListener != null) {
                            eventListener.onAdDismissed(it);
                        }
                    }

                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo info) {
                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {
                }
            });
        }

        view = this.bannerView;
        if (view != null) {
            view.setShowConfig(this.buildShowConfig());
        }

        view = this.bannerView;
        if (view != null) {
            // loadAd is the last step, after placement, visibility, size, listener and show config
            // are all set on the view.
            view.loadAd();
        }

    }
}
