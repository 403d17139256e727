/*
 * Wraps the SDK's ATSplashAd behind SplashAd. load creates the ad once with the config's timeout,
 * returns early when an ad is ready or already loading, and otherwise sets display-size extras and
 * the SDK listener, enters the scenario and starts loading. The listener maps SDK events to
 * AdEventListener calls and tracks showing, which is set on the first onAdShow and cleared on
 * dismiss, timeout or no-fill. showInContainer displays only a ready ad, and each onAdShow calls
 * reloadIfIdle to refill the cache unless more than one valid ad is already cached.
 */
package ads.adapter;

import ads.core.AdConfig;
import ads.core.AdEventListener;
import ads.core.SplashAd;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import app.util2.Logger;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ATSplashAd封装实现。
 */
public final class TakuSplashAdapter implements SplashAd {
  public final android.content.Context context;
  public ATSplashAd splashAd;
  public AdConfig adParams;
  public AdEventListener listener;
  /**
   * Set by the first onAdShow so the loaded notice is suppressed and the shown notice fires once
   * per display; cleared on dismiss, timeout and no-ad errors.
   */
  public boolean showing;

  public TakuSplashAdapter(android.content.Context context) {
    this.context = context;
  }

  @Override
  public void load(AdConfig config) {
    adParams = config;
    String placementId = config.getPlacementId();
    if (splashAd == null) {
      // Created only once, so the SDK object keeps the first placement and timeout; the config's
      // timeout is cast to int.
      splashAd = new ATSplashAd(context, placementId, null, (int) config.getLoadTimeout());
    }
    ATAdStatusInfo statusInfo = splashAd != null ? splashAd.checkAdStatus() : null;
    boolean isReady = splashAd != null && splashAd.isAdReady();
    boolean isLoading = statusInfo != null && statusInfo.isLoading();
    // A ready or loading ad makes load return before the listener is replaced or a new load
    // starts, so a repeated call only updates adParams.
    if (isReady || isLoading) {
      Logger.INSTANCE
          .error(
              "showSplashAd",
              "skip duplicate load: ready=" + (splashAd == null ? null : splashAd.isAdReady()) + ", loading=" + (statusInfo == null ? null : statusInfo.isLoading()));
      return;
    }
    Map<String, Object> localMap = new HashMap();
    Configuration configuration = context.getResources().getConfiguration();
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    int imgWidth = displayMetrics.widthPixels;
    // The ad area is 85% of the screen height in portrait and 85% of the width in landscape; for
    // example, a 1080x2400 portrait screen gives 1080x2040.
    int imgHeight = (int) (displayMetrics.heightPixels *.85);
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      imgWidth = (int) (displayMetrics.widthPixels * .85);
      imgHeight = displayMetrics.heightPixels;
    }
    localMap.put("key_width", imgWidth);
    localMap.put("key_height", imgHeight);

    if (splashAd != null) {
      splashAd.setLocalExtra(localMap);
    }
    if (splashAd != null) {
      // These callbacks report the placementId captured by this load call.
      splashAd.setAdListener(new ATSplashAdListener() {
          @Override
        public void onAdClick (ATAdInfo entity){
          if (entity != null) {
            if (listener != null) {
              listener.onAdClosed(entity);
            }
            Logger.INSTANCE.error("showSplashAd", "onAdClick");
          }
        }

        @Override
        public void onAdDismiss (ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo){
          showing = false;
          if (splashAdExtraInfo != null && entity != null) {
            if (listener != null) {
              listener.onAdShownExtra(entity, splashAdExtraInfo);
            }
          }
          List<?> cachesAd = splashAd.checkValidAdCaches();
          if (cachesAd != null) {
            Logger.INSTANCE
                .error("showSplashAd", "cachesAd:" + cachesAd.size());
          }
          Logger.INSTANCE.error("showSplashAd", "onAdDismiss");
        }

        @Override
        public void onAdLoadTimeout () {
          showing = false;
          if (listener != null) {
            listener.onAdLoadFailed(placementId, "1001", "Timeout");
          }
          Logger.INSTANCE.error("showSplashAd", "onAdLoadTimeout");
        }

        @Override
        public void onAdLoaded ( boolean isTimeout){
          if (!showing) {
            if (listener != null) {
              listener.onAdTimeout(placementId, isTimeout);
            }
          }
          Logger.INSTANCE.error("showSplashAd", "onAdLoaded:" + isTimeout);
        }

        @Override
        public void onAdShow (ATAdInfo entity){
          if (!showing) {
            showing = true;
            if (entity != null) {
              if (listener != null) {
                listener.onAdLoaded(entity);
              }
            }
          }
          Logger.INSTANCE.error("showSplashAd", "onAdShow:" + entity);
          reloadIfIdle();
        }

        @Override
        public void onNoAdError (AdError adError){
          showing = false;
          if (listener != null) {
            listener.onAdLoadFailed(placementId, String.valueOf(adError != null ? adError.getCode() : null), adError != null && adError.getFullErrorInfo() != null ? adError.getFullErrorInfo() : "");
          }
          Logger.INSTANCE
              .error("showSplashAd", "onNoAdError:" + (adError != null ? adError.getCode() : null) + "--" + (adError != null && adError.getFullErrorInfo() != null ? adError.getFullErrorInfo() : ""));
        }
      });
    }
    // The scenario entry is recorded before the load request.
    enterScenario(config);
    loadSplash();
  }

  @Override
  public void setListener(AdEventListener listener) {
    this.listener = listener;
  }

  public void enterScenario(AdConfig config) {
    ATSplashAd adx = splashAd;
    if (adx != null) {
      adx.entryAdScenario(config.getPlacementId());
    }
  }

  @Override
  public boolean isAdReady() {
    if (splashAd != null) {
      ATAdStatusInfo status = splashAd.checkAdStatus();
      if (status != null && status.isReady()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void showInContainer(Activity activity, ViewGroup container) {
    if (!isAdReady()) {
      return;
    }
    ATSplashAd currentAd = splashAd;
    if (currentAd != null) {
      currentAd.show(activity, container, null, buildShowConfig());
    }
  }

  public void loadSplash() {
    ATSplashAd currentAd = splashAd;
    if (currentAd != null) {
      currentAd.loadAd();
    }
  }

  /**
   * Skips reloading when more than one valid ad is cached or a load is running; with zero or one
   * cached ad it starts a new load.
   */
  public void reloadIfIdle() {
    if (splashAd != null) {
      List<?> atAdCacheInfos = splashAd.checkValidAdCaches();
      if (atAdCacheInfos != null && atAdCacheInfos.size() > 1) {
        Log.e("TakuSplashAdapter", "cachesAd:" + atAdCacheInfos.size());
        return;
      }
      ATAdStatusInfo status = splashAd.checkAdStatus();
      Log.e("TakuSplashAdapter", "cachesAd isLoading:" + status.isLoading());
      if (!status.isLoading()) {
        ATSplashAd currentAd = splashAd;
        if (currentAd != null) {
          currentAd.loadAd();
        }
      }
    }
  }

  private ATShowConfig buildShowConfig() {
    ATShowConfig.Builder builder = new ATShowConfig.Builder();
    AdConfig config = adParams;
    // The scenario id is null when no config has been stored.
    builder.scenarioId(config != null ? config.getScenarioId() : null);
    builder.showCustomExt("splash_ad_ext");
    return builder.build();
  }
}
