/*
 * Stores the cold-start ad gate in MmkvStore: ads per round, background images, the day mode,
 * remaining rounds and a finish flag. applyRemoteConfig merges server values into that state, and
 * onRoundFinished uses up a round. normalizeFinish keeps the flag equal to rounds <= 0. A stored
 * rounds value of -1 means uninitialized, and that is the only state in which the remote count and
 * rounds are taken.
 */
package com.dorvofen.xytx.film.launcher

import app.util2.Logger
import app.util2.MmkvStore
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 冷启动广告配置与轮次状态
 */
object FrontMatterState {

    private const val TAG = "FrontMatterState"

    /* ================== 远程配置 ================== */

    fun applyRemoteConfig(
        count: Int,
        days: Int,
        rounds: Int,
        images: List<String>?,
        gson: Gson,
    ) {
        val today = getToday()

        // 保存背景
        MmkvStore.putString("front_ads_bg", gson.toJson(images ?: emptyList<String>()))
        MmkvStore.putInt("front_ads_day", days)

        // 兼容旧版本地数据：已完成但未记录日期时，补记为今天
        var lastDay = MmkvStore.getString("front_ads_last_day", "").orEmpty()
        val currentRounds = MmkvStore.getInt("front_ads_rounds", -1)
        if (lastDay.isEmpty() && currentRounds <= 0 && isFinished()) {
            Logger.error(TAG, "applyRemote: migrate legacy finished state, keep finished")
            MmkvStore.putString("front_ads_last_day", today)
            lastDay = today
        }

        // 日期变化 → 按新天数重置（不重置点击次数）
        val needReset =
            days == 1 && lastDay != today

        if (needReset) {
            Logger.error(
                TAG,
                "applyRemote: new day & days==1, reset. lastDay=$lastDay today=$today"
            )
            MmkvStore.putInt("front_ads_finish", 0)
            MmkvStore.putInt("front_ads_rounds", -1) // 让重置后按远程总轮次重新开始
        }

        // 记录今天，避免重复重置
        MmkvStore.putString("front_ads_last_day", today)

        // 轮次：只在“未初始化”时采用远程
        val currentDataRounds = MmkvStore.getInt("front_ads_rounds", -1)
        if (currentDataRounds == -1) {
            MmkvStore.putInt("front_ads_count", count)
            MmkvStore.putInt("front_ads_rounds", rounds)
            Logger.error(TAG, "applyRemote: init from remote count=$count rounds=$rounds")
        } else {
            Logger.error(
                TAG,
                "applyRemote: keep local count=${getAdsCount()} rounds=$currentDataRounds, remote(count=$count, rounds=$rounds) ignored"
            )
        }

        // For example, a fresh install with remote rounds=2 stores 2 and clears the flag, while
        // local rounds 0 is kept and sets the flag.
        normalizeFinish(currentDataRounds.takeIf { it != -1 } ?: rounds)
    }

    /* ================== 状态 API ================== */

    fun shouldSkipFrontMatter(): Boolean = isFinished()

    /** 轮次结束：减一轮，并更新完成状态 */
    fun onRoundFinished() {
        var r = MmkvStore.getInt("front_ads_rounds", -1)
        // Values at or below zero stay as they are: 1 becomes 0 and sets the flag, while -1 stays
        // -1 and also counts as finished.
        if (r > 0) r -= 1
        MmkvStore.putInt("front_ads_rounds", r)
        Logger.error(TAG, "onRoundFinished: remain rounds=$r")
        normalizeFinish(r)
    }

    /** 是否已完成 */
    fun isFinished(): Boolean =
        MmkvStore.getInt("front_ads_finish", 0) == 1

    /**
     * 从未初始化过数据时，兜底标记今天已完成。
     */
    fun fallbackFinishIfNeverInitialized() {
        val lastDay = MmkvStore.getString("front_ads_last_day", "").orEmpty()
        val rounds = MmkvStore.getInt("front_ads_rounds", -1)
        // After this runs, rounds is 0 rather than -1, so applyRemoteConfig keeps it until a
        // days==1 date change resets it.
        val neverInit = lastDay.isEmpty() && rounds == -1

        if (neverInit) {
            Logger.error(TAG, "fallbackFinishIfNeverInitialized: never initialized -> finish today")
            MmkvStore.putInt("front_ads_finish", 1)
            MmkvStore.putInt("front_ads_rounds", 0)
            MmkvStore.putString("front_ads_last_day", getToday())
        } else {
            Logger.error(
                TAG,
                "fallbackFinishIfNeverInitialized: skip. lastDay=$lastDay rounds=$rounds",
            )
        }
    }

    /* ================== 读取 ================== */

    fun getAdsCount(): Int =
        MmkvStore.getInt("front_ads_count", 0)

    fun getImagesJson(): String =
        MmkvStore.getString("front_ads_bg", "").orEmpty()

    fun getRounds(): Int =
        MmkvStore.getInt("front_ads_rounds", -1)

    fun getDay(): Int =
        MmkvStore.getInt("front_ads_day", 0)

    /* ================== 内部工具 ================== */

    private fun normalizeFinish(rounds: Int) {
        val finish = if (rounds <= 0)  1 else 0
        MmkvStore.putInt("front_ads_finish", finish)
        Logger.error(TAG, "normalizeFinish: rounds=$rounds -> FRONT_ADS_FINISH=$finish")
    }

    /**
     * Gives the local calendar date as yyyyMMdd, so comparing it as a plain string with the stored
     * day detects any change of day.
     */
    private fun getToday(): String =
        SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
}
