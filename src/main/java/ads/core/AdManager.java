/*
 * Gives the app one shared AdManager and five lazily built ad adapters (splash, reward video,
 * banner, interstitial and native), each created on first access from the application context.
 * Each getter unwraps its Lazy and casts the adapter to an ad interface type, and the short
 * methods such as banner() and splash() just call those getters. initialize hands SDK startup to
 * AdsInitializer behind the static flag. loadSplash with no arguments builds a default AdConfig
 * and passes it to the splash adapter's load.
 */
package ads.core;

import ads.adapter.BannerAdapter;
import ads.adapter.InterstitialAdapter;
import ads.adapter.NativeAdapter;
import ads.adapter.TakuRewardVideoAdapter;
import ads.adapter.TakuSplashAdapter;

import android.app.Application;
import android.content.Context;

import app.di.AppGlobals;
import app.di.DeviceInfo2;

import kotlin.Lazy;

public final class AdManager {
   public static boolean isInitialized;
   /**
    * Declared before the Lazy fields, and the factories run only on the first getValue, so
    * instance is already set when a factory calls getAppContext.
    */
   public static final AdManager instance = new AdManager();
   /**
    * Kotlin's lazy(initializer) uses synchronized mode, so each adapter is built once even if two
    * threads ask for it at the same moment.
    */
   public static final Lazy lazySplash = kotlin.LazyKt.lazy(AdManager::createSplashAdapter);
   public static final Lazy lazyRewardVideo = kotlin.LazyKt.lazy(AdManager::createRewardVideoAdapter);
   public static final Lazy lazyBanner = kotlin.LazyKt.lazy(AdManager::createBannerAdapter);
   public static final Lazy lazyInterstitial = kotlin.LazyKt.lazy(AdManager::createInterstitialAdapter);
   public static final Lazy lazyNative = kotlin.LazyKt.lazy(AdManager::createNativeAdapter);

   public static BannerAdapter createBannerAdapter() {
      return new BannerAdapter(instance.getAppContext());
   }

   public static NativeAdapter createNativeAdapter() {
      return new NativeAdapter(instance.getAppContext());
   }

   public static InterstitialAdapter createInterstitialAdapter() {
      return new InterstitialAdapter(instance.getAppContext());
   }

   public static TakuSplashAdapter createSplashAdapter() {
      return new TakuSplashAdapter(instance.getAppContext());
   }

   public static TakuRewardVideoAdapter createRewardVideoAdapter() {
      return new TakuRewardVideoAdapter(instance.getAppContext());
   }

   // Default-argument bridge: bit 0 of the mask means no config was passed.
   public static void loadSplashDefault(AdManager manager, AdConfig config, int mask, Object marker) {
      // The marker is ignored. For example, loadSplash() passes mask 1 and a null config, so the
      // call becomes load(new AdConfig(androidId, "splash_ad", 5000L)); with mask 0 the given
      // config goes through unchanged, even if it is null.
      manager.loadSplash((mask & 1) != 0 ? new AdConfig(DeviceInfo2.instance.getAndroidId(), "splash_ad", 5000L)
            : config);
   }

   public final RewardedVideoAd getRewardVideoAd() {
      // The cast assumes TakuRewardVideoAdapter is a RewardedVideoAd; if it isn't, the first call
      // throws ClassCastException.
      return (RewardedVideoAd)lazyRewardVideo.getValue();
   }

   public final RewardedVideoAd rewardVideo() {
      return getRewardVideoAd();
   }

   public final InterstitialAd getInterstitialAd() {
      return (InterstitialAd)lazyInterstitial.getValue();
   }

   public final SplashAd splash() {
      return getSplashAd();
   }

   public final void initialize(Application application, String source, String appVersion) {
      if (!isInitialized) {
         // Set before initSdk runs; from then on, initialize returns without calling the SDK again.
         isInitialized = true;
         AdsInitializer.instance.initSdk(application, source, appVersion);
      }
   }

   public final SplashAd getSplashAd() {
      return (SplashAd)lazySplash.getValue();
   }

   public final BannerAdProvider getBannerAd() {
      return (BannerAdProvider)lazyBanner.getValue();
   }

   public final Context getAppContext() {
      // Resolved again on every call, so each adapter holds the application context rather than an
      // activity.
      return AppGlobals.getApp().getApplicationContext();
   }

   public final BannerAdProvider banner() {
      return getBannerAd();
   }

   public final NativeAd2 nativeAd() {
      return getNativeAd();
   }

   public static void loadSplash() {
      loadSplashDefault(instance, null, 1, null);
   }

   public final void loadSplash(AdConfig config) {
      getSplashAd().load(config);
   }

   public final boolean isInitialized() {
      return isInitialized;
   }

   public final InterstitialAd interstitial() {
      return getInterstitialAd();
   }

   public final NativeAd2 getNativeAd() {
      return (NativeAd2)lazyNative.getValue();
   }
}
