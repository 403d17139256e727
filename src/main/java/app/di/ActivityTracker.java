/*
 * Tracks the front activity and whether the app is in the foreground, using the platform's
 * lifecycle callbacks. A started-activity counter rises on each start and falls on each stop: the
 * first start sets the foreground flag, and the stop that returns the counter to zero clears it.
 * Resume records the current activity, and stop or destroy clear it only if it is still that
 * activity. getAdsActivity and currentActivity hand it out only as a live BaseAdsActivity.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dorvofen.xytx.film.base.BaseAdsActivity;

import app.util2.Logger;

import kotlin.ranges.RangesKt;

/**
 * 记录当前前台 Activity 及前后台状态（由 Application.ActivityLifecycleCallbacks 统一维护）。
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

  public volatile Activity currentActivity;

  // 统计已启动 Activity 数量
  public int startedCount = 0;
  public volatile boolean isForeground = false;
  public final String TAG = "AppLifecycle";

  /**
   * Reads the volatile field once, so both checks and the cast act on the same object. A
   * finishing, destroyed or non-ad activity yields null.
   */
  public final BaseAdsActivity getAdsActivity() {
    Activity act = this.currentActivity;
    if (act != null && !act.isFinishing() && !act.isDestroyed()) {
      return act instanceof BaseAdsActivity ? (BaseAdsActivity) act : null;
    } else {
      return null;
    }
  }

  /** The form InterstitialAdScheduler calls: the live ad activity in front, or null. */
  public final BaseAdsActivity currentActivity() {
    return getAdsActivity();
  }

  public final boolean isForeground() {
    return isForegroundState();
  }

  public final boolean isForegroundState() {
    return this.isForeground;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    this.startedCount++;
    if (this.startedCount == 1 && !this.isForeground) {
      this.isForeground = true;

      Logger.INSTANCE.error("ActLifecycleCallback", "进入前台:" + ("isForeground:" + this.isForeground + " ---startedCount:" + this.startedCount));
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    this.currentActivity = activity;
    Logger.INSTANCE.debug(this.TAG, "resumed: ".concat(activity.getClass().getSimpleName()));
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
    // Clamped at zero: an unmatched stop at count 0 gives 0, not -1.
    this.startedCount = RangesKt.coerceAtLeast(this.startedCount - 1, 0);
    if (this.startedCount == 0 && this.isForeground) {
      this.isForeground = false;

      Logger.INSTANCE.error("ActLifecycleCallback", "进入后台:" + ("isForeground:" + this.isForeground + " ------startedCount:" + this.startedCount));
    }

    // Cleared only while this activity is still the one recorded, so an activity resumed after it
    // stays recorded.
    if (this.currentActivity == activity) {
      this.currentActivity = null;
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    if (this.currentActivity == activity) {
      this.currentActivity = null;
    }
  }
}
