/*
 * Wraps the ad SDK's interstitial behind InterstitialAd, with two paths chosen by autoInit: the
 * placement-keyed auto-load API, or a manually loaded ATInterstitial. load stores the config,
 * registers the placement with the auto-load API in auto mode, creates the ATInterstitial on first
 * use and rewires its listener, and starts a manual load only when autoInit is false. isAdReady,
 * show and preload read the config stored by load, so load must come first. The showing flag is
 * set by show and preload and cleared by close, failure and video-error callbacks from both paths;
 * while it is set, show and preload do nothing and load-complete events are held back.
 */
package ads.adapter;

import ads.core.AdConfig;
import ads.core.AdEventListener;
import ads.core.InterstitialAd;

import android.app.Activity;
import android.content.Context;

import app.util2.Logger;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialListener;

public final class InterstitialAdapter implements InterstitialAd {
    public final Context context;
    /**
     * Handed to ATInterstitialAutoAd.show by both show and preload; built once in the constructor,
     * so it always reads the current listener field.
     */
    public ATInterstitialAutoEventListener autoEventListener;
    // When true the auto-load API is used; otherwise the ATInterstitial instance is loaded manually.
    public boolean autoInit;
    /**
     * Re-armed by each load and cleared by show after one auto-show attempt, so show displays at
     * most once per load; preload does not consult it.
     */
    public boolean pendingAutoShow;
    /**
     * Created on the first load and reused by later loads, even if a later config names another
     * placement.
     */
    public ATInterstitial interstitialAd;
    /**
     * Last config given to load; while null, isAdReady in auto mode returns false and show and
     * preload skip the SDK call.
     */
    public AdConfig adConfig;
    public boolean showing;
    public AdEventListener listener;

    public InterstitialAdapter(Context context) {
        this.context = context;
        // Auto mode is the default.
        this.autoInit = true;
        // Auto-path mapping: click goes to onAdClosed, show to onAdLoaded and close to
        // onAdDismissed; video start and end are dropped.
        this.autoEventListener = new ATInterstitialAutoEventListener() {
            @Override
            public void onInterstitialAdClicked(ATAdInfo it) {
                if (it != null) {
                    AdEventListener eventListener = InterstitialAdapter.this.listener;
                    if (eventListener != null) {
                        eventListener.onAdClosed(it);
                    }
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo info) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo info) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo it) {
                // Cleared before the listener is told, so a listener that calls show() from
                // onAdDismissed is not blocked by it.
                showing = false;
                Logger.INSTANCE.error("mInterstitialAd", "onInterstitialAdClose:" + showing + "---" + it);
                if (it != null) {
                    AdEventListener eventListener = InterstitialAdapter.this.listener;
                    if (eventListener != null) {
                        eventListener.onAdDismissed(it);
                    }
                }

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo it) {
                Logger.INSTANCE.error("mInterstitialAd", "onInterstitialAdShow:" + showing + "---" + it);
                if (it != null) {
                    AdEventListener eventListener = InterstitialAdapter.this.listener;
                    if (eventListener != null) {
                        eventListener.onAdLoaded(it);
                    }
                }

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // A video error ends the display attempt so the next show or preload can run; the
                // listener is not told.
                showing = false;
            }
        };
    }

    /**
     * Scenario id and custom show extra used by both show and preload.
     */
    private final ATShowConfig buildShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("insert_ad");
        builder.showCustomExt("insert_ad_text");
        return builder.build();
    }

    @Override
    public void load(final AdConfig config) {
        // Stored so isAdReady, show and preload can find the placement; pendingAutoShow is
        // re-armed so the next show may display.
        this.adConfig = config;
        this.pendingAutoShow = true;
        if (this.autoInit) {
            // Auto mode runs init with this listener on every load, then adds the placement.
            ATInterstitialAutoAd.init(this.context, null, new ATInterstitialAutoLoadListener() {
                @Override
                public void onInterstitialAutoLoaded(String placementId) {
                    Logger.INSTANCE.error("mInterstitialAd", "onInterstitialAutoLoaded:" + showing + "---" + placementId);
                    // A finished auto-load is forwarded as onAdClicked with the placement id, only
                    // while nothing is showing and the id is non-null.
                    if (!showing && placementId != null) {
                        AdEventListener eventListener = InterstitialAdapter.this.listener;
                        if (eventListener != null) {
                            eventListener.onAdClicked(placementId);
                        }
                    }

                }

                @Override
                public void onInterstitialAutoLoadFail(String placementId, AdError mAdError) {
                    // Failure clears showing so a later show can run; here the placement id is
                    // passed without the empty-string fallback the banner uses.
                    showing = false;
                    Logger.INSTANCE.error("mInterstitialAd",
                            "onInterstitialAutoLoadFail:" + (mAdError != null ? mAdError.getFullErrorInfo() : null));
                    AdEventListener eventListener = InterstitialAdapter.this.listener;
                    if (eventListener != null) {
                        String errorCode = String.valueOf(mAdError != null ? mAdError.getCode() : null);
                        String errorInfo = mAdError != null ? mAdError.getFullErrorInfo() : null;
                        if (errorInfo == null) {
                            errorInfo = "";
                        }
                        eventListener.onAdLoadFailed(config.getPlacementId(), errorCode, errorInfo);
                    }

                }
            });
            ATInterstitialAutoAd.addPlacementId(config.getPlacementId());
        }

        if (this.interstitialAd == null) {
            this.interstitialAd = new ATInterstitial(this.context, config.getPlacementId());
        }

        // The config's scenario id is reported through the ATInterstitial before its listener is
        // set.
        this.entryScenario(config);
        ATInterstitial interstitial = this.interstitialAd;
        if (interstitial != null) {
            // Set on every load, replacing the previous listener, so its callbacks use the newest
            // config.
            interstitial.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    Logger.INSTANCE.error("mInterstitialAd", "onInterstitialAdLoaded:" + showing);
                    // A finished manual load is reported as onAdTimeout with false, only while
                    // nothing is showing.
                    if (!showing) {
                        AdEventListener mListener = InterstitialAdapter.this.listener;
                        if (mListener != null) {
                            mListener.onAdTimeout(config.getPlacementId(), false);
                        }
                    }

                }

                @Override
                public void onInterstitialAdLoadFail(AdError mAdError) {
                    showing = false;
                    AdEventListener mListener = InterstitialAdapter.this.listener;
                    if (mListener != null) {
                        String errorCode = String.valueOf(mAdError != null ? mAdError.getCode() : null);
                        String errorInfo = mAdError != null ? mAdError.getFullErrorInfo() : null;
                        if (errorInfo == null) {
                            errorInfo = "";
                        }
                        mListener.onAdLoadFailed(config.getPlacementId(), errorCode, errorInfo);
                    }

                    String err_code = null;
                    String err_msg = "";
                    if (mAdError != null) {
                        err_code = mAdError.getCode();
                        String msg = mAdError.getFullErrorInfo();
                        if (msg != null) {
                            err_msg = msg;
                        }
                    }

                    // Logged whether or not a listener is set; code E1 with info x logs
                    // "onInterstitialAdLoadFail:E1---x".
                    Logger.INSTANCE.error("mInterstitialAd", "onInterstitialAdLoadFail:" + err_code + "---" + err_msg);
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo it) {
                    if (it != null) {
                        AdEventListener eventListener = InterstitialAdapter.this.listener;
                        if (eventListener != null) {
                            eventListener.onAdClosed(it);
                        }
                    }

                }

                // The manual path's show event is not forwarded; impressions reach the listener
                // only through autoEventListener.
                @Override
                public void onInterstitialAdShow(ATAdInfo it) {
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo it) {
                    showing = false;
                    if (it != null) {
                        AdEventListener eventListener = InterstitialAdapter.this.listener;
                        if (eventListener != null) {
                            eventListener.onAdDismissed(it);
                        }
                    }

                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo info) {
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo info) {
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    showing = false;
                }
            });
        }

        ATInterstitial revenueInterstitial = this.interstitialAd;
        if (revenueInterstitial != null) {
            // Revenue events are only logged, never passed to the listener.
            revenueInterstitial.setAdRevenueListener(InterstitialAdapter::onAdRevenuePaid);
        }

        // In auto mode the ATInterstitial is wired but not loaded here; the manual path loads
        // through loadIfIdle.
        if (!this.autoInit) {
            this.loadIfIdle();
        }

    }

    public static void onAdRevenuePaid(ATAdInfo it) {
        Logger.INSTANCE.error("mInterstitialAd", "onAdRevenuePaid:" + it);
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(Activity activity) {
        // Only the auto path can display, so with autoInit false this returns without showing.
        // showing is set before the SDK call, and only when one is made, so that a second call is ignored.
        if (this.isAdReady() && this.autoInit && !this.showing) {
            // Logs pendingAutoShow to show whether this call will try to display.
            Logger.INSTANCE.error("mInterstitialAd", "invokeMethod:" + this.pendingAutoShow + "}");
            if (this.pendingAutoShow) {
                this.showing = true;
                AdConfig config = this.adConfig;
                if (config != null) {
                    ATInterstitialAutoAd.show(activity, config.getPlacementId(), this.buildShowConfig(), this.autoEventListener, null);
                }

                // Cleared after the attempt, so a second show before the next load does nothing.
                this.pendingAutoShow = false;
            }
        }

    }

    @Override
    public boolean isAdReady() {
        // Auto mode asks the auto-load API about the stored placement, manual mode asks the
        // ATInterstitial; both answer false before load.
        if (this.autoInit) {
            AdConfig config = this.adConfig;
            if (config != null) {
                return ATInterstitialAutoAd.isAdReady(config.getPlacementId());
            }
            return false;
        }

        ATInterstitial interstitial = this.interstitialAd;
        if (interstitial != null) {
            return interstitial.isAdReady();
        }
        return false;
    }

    @Override
    public void preload(Activity activity) {
        // Unlike show, this skips the isAdReady and pendingAutoShow checks and calls
        // ATInterstitialAutoAd.show whenever auto mode is on and nothing is showing.
        if (this.autoInit && !this.showing) {
            this.showing = true;
            AdConfig it = this.adConfig;
            if (it != null) {
                ATInterstitialAutoAd.show(activity, it.getPlacementId(), this.buildShowConfig(), this.autoEventListener, null);
            }
        }

    }

    /**
     * Does nothing before the ATInterstitial exists; load calls it right after creating one.
     */
    public void entryScenario(AdConfig config) {
        ATInterstitial interstitial = this.interstitialAd;
        if (interstitial != null) {
            interstitial.entryAdScenario(config.getScenarioId());
        }

    }

    public final void loadIfIdle() {
        ATInterstitial interstitial = this.interstitialAd;
        if (interstitial != null) {
            // A load starts only when none is in progress, so repeated calls do not stack
            // requests.
            if (!interstitial.checkAdStatus().isLoading()) {
                interstitial = this.interstitialAd;
                interstitial.load();
            }
        }

    }
}
