/*
 * Wraps the SDK's rewarded-video API behind RewardedVideoAd. It works either through the static
 * auto-loading ATRewardVideoAutoAd (when auto is true, the default) or through a per-instance
 * ATRewardVideoAd. load must run first: it stores the AdConfig that preload, show, isAdReady and
 * setLocalUserData read, sets pendingShow, and routes SDK callbacks to the AdEventListener given
 * to setListener. The showing flag is set when an auto show is requested and cleared by reward,
 * close, play-failure and auto load-failure callbacks. It stops a second auto show from starting
 * while one is active, and pendingShow lets show() start at most one auto show per load call.
 */
package ads.adapter;

import ads.core.AdConfig;
import ads.core.AdEventListener;
import ads.core.RewardedVideoAd;

import android.app.Activity;
import android.content.Context;

import app.util2.Logger;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.util.HashMap;
import java.util.Map;

/**
 * ATRewardVideoAd / ATRewardVideoAutoAd封装实现，兼容普通广告与自动广告。
 */
public final class TakuRewardVideoAdapter implements RewardedVideoAd {
  public final Context context;
  /**
   * Selects, in most methods, between the auto API (true) and the ATRewardVideoAd instance
   * (false).
   */
  public boolean auto = true;
  /**
   * Callbacks passed to every auto-mode show; built once in the constructor so preload and show
   * share the same instance.
   */
  public ATRewardVideoAutoEventListener autoListener;
  public ATRewardVideoAd rewardAd;
  public AdEventListener listener;
  public AdConfig adParams;
  /**
   * Armed by load and cleared by the first ready auto show(), so repeated show() calls after one
   * load trigger a single display.
   */
  public boolean pendingShow;
  /**
   * True from a requested auto show until reward, close, play failure or auto load failure clears
   * it; it blocks overlapping shows and gates the loaded notice in onRewardVideoAutoLoaded.
   */
  public boolean showing;

  public TakuRewardVideoAdapter(Context context) {
    this.context = context;
    this.autoListener = new ATRewardVideoAutoEventListener() {
        @Override
        public void onReward (ATAdInfo impressionEntity){
        showing = false;
        Logger.INSTANCE.error("TakuRewardVideoAdapter", "onReward:" + impressionEntity);
        if (impressionEntity != null) {
          if (listener != null) {
            listener.onReward(impressionEntity);
          }
        }
      }

        @Override
        public void onRewardedVideoAdClosed (ATAdInfo impressionEntity){
        Logger.INSTANCE.error("TakuRewardVideoAdapter", "onRewardedVideoAdClosed:" + impressionEntity);
        showing = false;
        if (impressionEntity != null) {
          if (listener != null) {
            listener.onAdDismissed(impressionEntity);
          }
        }
      }

        @Override
        public void onRewardedVideoAdPlayClicked (ATAdInfo impressionEntity){
        if (impressionEntity != null) {
          if (listener != null) {
            listener.onAdClosed(impressionEntity);
          }
        }
      }

        @Override
        public void onRewardedVideoAdPlayEnd (ATAdInfo impressionEntity){
      }

        @Override
        public void onRewardedVideoAdPlayFailed (AdError adError, ATAdInfo impressionEntity){
        showing = false;
      }

        @Override
        public void onRewardedVideoAdPlayStart (ATAdInfo impressionEntity){
        Logger.INSTANCE.error("TakuRewardVideoAdapter", "onRewardedVideoShow:" + showing + "---" + impressionEntity);
        if (impressionEntity != null) {
          if (listener != null) {
            listener.onAdLoaded(impressionEntity);
          }
        }
      }
    };
  }

  @Override
  public void preload(Activity hostActivity) {
    if (auto) {
      if (!showing) {
        showing = true;
        AdConfig config = adParams;
        if (config != null) {
          ATRewardVideoAutoAd.show(hostActivity, config.getPlacementId(), buildShowConfig(), autoListener, null);
        }
      }
    }
  }

  @Override
  public void load(AdConfig config) {
    this.adParams = config;
    this.pendingShow = true;
    if (auto) {
      // Load failures report the config's placement id, the error code as text, and the full error
      // info, or an empty string when that is null.
      ATRewardVideoAutoAd.init(context, null, new ATRewardVideoAutoLoadListener() {
          @Override
          public void onRewardVideoAutoLoadFail (String placementId, AdError adError){
            showing = false;
            Logger.INSTANCE.error("TakuRewardVideoAdapter", "onRewardVideoAutoLoadFail:" + adError.getFullErrorInfo());
            if (listener != null) {
              String fullErrorInfo = adError.getFullErrorInfo();
              listener.onAdLoadFailed(config.getPlacementId(), String.valueOf(adError.getCode()), fullErrorInfo == null ? "" : fullErrorInfo);
            }
          }

          @Override
          public void onRewardVideoAutoLoaded (String s){
            Logger.INSTANCE.error("TakuRewardVideoAdapter", "onRewardVideoAutoLoaded:" + showing + "---" + s);
            setLocalUserData();
            if (!showing) {
              if (listener != null) {
                listener.onAdClicked(s);
              }
            }
          }
        });
    }
    // Created only on the first load; later loads reuse it even if the placement differs, and they
    // rebind its listeners.
    if (rewardAd == null) {
      rewardAd = new ATRewardVideoAd(context, config.getPlacementId());
    }
    enterScenario(config);
    if (rewardAd != null) {
      // In this instance listener, failure, load and play-start callbacks only log; reward, close
      // and click are forwarded, with click again mapped to onAdClosed.
      rewardAd.setAdListener(new ATRewardVideoListener() {
          @Override
        public void onReward (ATAdInfo impressionEntity){
          Logger.INSTANCE.error("TakuRewardVideoAdapter", "onReward:" + impressionEntity);
          if (impressionEntity != null) {
            if (listener != null) {
              listener.onReward(impressionEntity);
            }
          }
        }

        @Override
        public void onRewardedVideoAdClosed (ATAdInfo impressionEntity){
          if (impressionEntity != null) {
            if (listener != null) {
              listener.onAdDismissed(impressionEntity);
            }
          }
        }

        @Override
        public void onRewardedVideoAdFailed (AdError adError){
          Logger.INSTANCE.error("TakuRewardVideoAdapter", "onRewardedVideoAdFailed:" + (adError != null ? adError.getFullErrorInfo() : null));
        }

        @Override
        public void onRewardedVideoAdLoaded () {
          Logger.INSTANCE.error("TakuRewardVideoAdapter", "onRewardedVideoAdLoaded:");
        }

        @Override
        public void onRewardedVideoAdPlayClicked (ATAdInfo impressionEntity){
          if (impressionEntity != null) {
            if (listener != null) {
              listener.onAdClosed(impressionEntity);
            }
          }
        }

        @Override
        public void onRewardedVideoAdPlayEnd (ATAdInfo impressionEntity){
        }

        @Override
        public void onRewardedVideoAdPlayFailed (AdError adError, ATAdInfo impressionEntity){
        }

        @Override
        public void onRewardedVideoAdPlayStart (ATAdInfo impressionEntity){
          Logger.INSTANCE.error("TakuRewardVideoAdapter", "onRewardedVideoAdPlayStart:" + impressionEntity);
        }
      });
    }
    if (rewardAd != null) {
      rewardAd.setAdRevenueListener(TakuRewardVideoAdapter::onAdRevenuePaid);
    }

    // In non-auto mode, user data is set before reloadIfIdle starts the load request.
    if (auto) {
      ATRewardVideoAutoAd.addPlacementId(config.getPlacementId());
    } else {
      setLocalUserData();
      reloadIfIdle();
    }
  }

  @Override
  public void setListener(AdEventListener listener) {
    this.listener = listener;
  }

  public void enterScenario(AdConfig config) {
    ATRewardVideoAd adx = rewardAd;
    if (adx != null) {
      adx.entryAdScenario(config.getPlacementId(), null);
    }
  }

  @Override
  public boolean isAdReady() {
    if (auto) {
      AdConfig config = adParams;
      if (config != null) {
        return ATRewardVideoAutoAd.isAdReady(config.getPlacementId());
      }
      return false;
    }
    ATRewardVideoAd adx = rewardAd;
    return adx != null && adx.isAdReady();
  }

  @Override
  public void show(Activity activity) {
    boolean ready = isAdReady();
    Logger.INSTANCE.error("TakuRewardVideoAdapter", "show isAdReady:" + ready);
    if (!ready) {
      return;
    }
    if (auto) {
      if (showing) {
        return;
      }
      Logger.INSTANCE.error("TakuRewardVideoAdapter", "invokeMethod:" + pendingShow + "}");
      if (pendingShow) {
        showing = true;
        AdConfig config = adParams;
        if (config != null) {
          ATRewardVideoAutoAd.show(activity, config.getPlacementId(), buildShowConfig(), autoListener, null);
        }
        pendingShow = false;
      }
    } else {
      ATRewardVideoAd adx = rewardAd;
      if (adx != null) {
        adx.show(activity, buildShowConfig());
      }
    }
  }

  /**
   * 设置本地用户信息（user_id、user_custom_data）。
   */
  public void setLocalUserData() {
    // Both values are fixed apart from the placement suffix; with no adParams the id ends in the
    // text null and the auto call gets a null placement.
    String tid = "test_userid_" + (adParams != null ? adParams.getPlacementId() : null);
    Map<String, Object> serverExtra = new HashMap<String, Object>();
    serverExtra.put("user_id", tid);
    serverExtra.put("user_custom_data", "test_data_non");
    if (auto) {
      ATRewardVideoAutoAd.setLocalExtra(adParams != null ? adParams.getPlacementId() : null, serverExtra);
    } else if (rewardAd != null) {
      rewardAd.setLocalExtra(serverExtra);
    }
  }

  /**
   * Returns at once in auto mode; otherwise requests a load only when the instance reports it is
   * not already loading, so load calls do not overlap.
   */
  private void reloadIfIdle() {
    if (auto) {
      return;
    }
    if (!rewardAd.checkAdStatus().isLoading()) {
      if (rewardAd != null) {
        rewardAd.load();
      }
    }
  }

  /**
   * Every show uses the same fixed scenario id and custom extension.
   */
  private ATShowConfig buildShowConfig() {
    ATShowConfig.Builder builder = new ATShowConfig.Builder();
    builder.scenarioId("reward_ad_show_1");
    builder.showCustomExt("reward_ad_show_custom_ext");
    return builder.build();
  }

  /**
   * Revenue callback registered on the instance ad; it only logs the ad info.
   */
  public static void onAdRevenuePaid(ATAdInfo ad) {
    Logger.INSTANCE.error("mInterstitialAd", "onAdRevenuePaid:" + ad);
  }
}
