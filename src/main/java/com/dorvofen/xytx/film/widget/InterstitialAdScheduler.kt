/*
 * Shows an interstitial ad every intervalSeconds, running a polling coroutine on the main thread.
 * restart() sets the due time in elapsedRealtime milliseconds and replaces the loop. The loop
 * sleeps at most a second per check. When the ad is due and the app is in the foreground, it calls
 * showAdAndWait on the current activity. That call suspends until an ad callback fires or 60
 * seconds pass, then sets the next due time. stop() clears running and cancels the loop.
 */
package com.dorvofen.xytx.film.widget

import android.os.SystemClock
import app.di.AppGlobals
import app.util2.Logger
import com.dorvofen.xytx.film.base.BaseAdsActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object InterstitialAdScheduler {

    val instance: InterstitialAdScheduler get() = this

    /**
     * The value is in seconds and is multiplied by 1000 before it is compared with
     * elapsedRealtime.
     */
    @Volatile private var intervalSeconds: Long = 180L

    /** 下一轮时间：SystemClock.elapsedRealtime() */
    @Volatile private var nextAdTime: Long = 0L

    @Volatile private var running = false

    @Volatile private var showingAd = false

    private var job: Job? = null

    fun setIntervalSeconds(value: Long) {
        // Zero and negative values are ignored.
        if (value <= 0L) return

        // 如果已经在运行中，并且值相同，则直接跳过
        if (running && intervalSeconds == value) return

        // Any accepted change restarts the countdown from now with the full new interval.
        intervalSeconds = value
        restart()
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // ================================================================
    // 启动/停止
    // ================================================================

    fun restart() {
        // The old loop is cancelled before a new one starts, so only one loop schedules ads.
        job?.cancel()
        showingAd = false
        running = true
        nextAdTime = SystemClock.elapsedRealtime() + intervalSeconds * 1000
        Logger.instance.debug("InterstitialSched", "restart, interval=${intervalSeconds}s")

        job = scope.launch {
            // stop() clears running, which ends the loop at its next check even without
            // cancellation.
            while (running && scope.isActive) {
                if (showingAd) {
                    delay(300)
                    continue
                }

                val remain = nextAdTime - SystemClock.elapsedRealtime()
                Logger.instance.debug("InterstitialSched", "remain:$remain")
                if (remain > 0) {
                    // 每次最多等待 1 秒后重新检查
                    delay(remain.coerceAtMost(1000L))
                } else {
                    // While the app is in the background, nextAdTime stays as it is, so the ad
                    // shows on the first check after the app returns to the foreground.
                    if (AppGlobals.app.activityTracker().isForeground()) {
                        val ownerActivity = AppGlobals.app.activityTracker().currentActivity()
                        if(ownerActivity != null){
                            showAdAndWait(ownerActivity)
                        }else{
                            Logger.instance.debug("InterstitialSched", "due but no BaseAdsActivity in foreground, wait...")
                            delay(1_000L)
                        }
                    } else {
                        // 到时间了但在后台 —— 等用户回来
                        Logger.instance.debug("InterstitialSched", "due but app is BACKGROUND, wait...")
                        delay(1_000L)
                    }
                }
            }
        }
    }

    fun stop() {
        running = false
        showingAd = false
        job?.cancel()
        job = null
        // Resetting the due time means a later restart() sets a fresh time instead of using a
        // stale one.
        nextAdTime = 0L
        Logger.instance.debug("InterstitialSched", "stopped")
    }

    private suspend fun showAdAndWait(activity: BaseAdsActivity<*, *>) {
        showingAd = true
        Logger.instance.debug("InterstitialSched", "show interstitial on ${activity.javaClass.simpleName}")

        // onAdShow and onAdFailed both complete this deferred. Whichever fires first ends the
        // wait, and later completions have no effect.
        val deferred = CompletableDeferred<Unit>()
        try {
            activity.showInsertAd(0,
                "6",
                onAdShow = {
                    onAdDismissed(deferred)
                },
                onAdFailed = { id, msg ->
                    onAdFailed(deferred,id, msg)
                })

            // A timeout returns null instead of throwing, so the code still reaches the
            // rescheduling below.
            withTimeoutOrNull(60_000L) { deferred.await() }
        } catch (e: CancellationException) {
            // Cancellation from stop() or restart() is rethrown, so the rescheduling below is
            // skipped. Other errors are logged, and the next round is still scheduled.
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.instance.error("InterstitialSched", "showInsertScreenAd threw" + e.message)
        }

        showingAd = false
        // The next round is counted from the end of this wait, not from the moment the ad became
        // due.
        nextAdTime = SystemClock.elapsedRealtime() + intervalSeconds * 1000
        Logger.instance.debug("InterstitialSched", "next round in ${intervalSeconds}s")
    }

    private fun onAdDismissed(deferred: CompletableDeferred<Unit>) {
        Logger.instance.debug("InterstitialSched", "ad dismissed")
        deferred.complete(Unit)
    }
    private fun onAdFailed(deferred: CompletableDeferred<Unit>,id: String, msg: String) {
        Logger.instance.warn("InterstitialSched", "ad failed: $id / $msg")
        deferred.complete(Unit)
    }
}
