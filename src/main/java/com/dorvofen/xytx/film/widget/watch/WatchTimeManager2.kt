package com.dorvofen.xytx.film.widget.watch

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Free watch time: a wall-clock deadline that counts down. MainActivity restores it and grants a
 * first-run bonus, MainVM starts the server's remaining seconds, Home shows the countdown and the
 * player locks when it runs out. "Watching" state true means the time is used up.
 */
object WatchTimeManager2 {
    private const val KEY_DEADLINE = "bonus_deadline"

    private var prefs: SharedPreferences? = null

    /** Deadline in epoch ms, 0 when none was ever set. */
    private val deadline = MutableStateFlow(0L)

    /** Loads the persisted deadline; later changes are saved to the same store. */
    fun restore(context: Context) {
        val store = context.applicationContext.getSharedPreferences("watch_time", Context.MODE_PRIVATE)
        prefs = store
        deadline.value = store.getLong(KEY_DEADLINE, 0L)
    }

    fun hasBonusDeadline(): Boolean = deadline.value > 0L

    /** Adds seconds to what is left (or from now, once the time has run out). */
    fun addBonusSeconds(seconds: Long) {
        setDeadline(maxOf(deadline.value, System.currentTimeMillis()) + seconds * 1000)
    }

    /** Starts the server's remaining seconds; a longer local deadline is kept. */
    fun startBonus(seconds: Long) {
        setDeadline(maxOf(deadline.value, System.currentTimeMillis() + seconds * 1000))
    }

    fun getRemainingSeconds(): Long = maxOf(0L, deadline.value - System.currentTimeMillis() + 999) / 1000

    /** True when the free time is used up. */
    fun isWatching(): Boolean = getRemainingSeconds() <= 0L

    /** Ticks once a second until 0, and starts again whenever the deadline changes. */
    fun getRemainingSecondsFlow(): Flow<Long> = deadline.transformLatest {
        while (true) {
            val left = getRemainingSeconds()
            emit(left)
            if (left <= 0L) break
            delay(1000)
        }
    }.distinctUntilChanged()

    /** true when the time runs out, false when time is added again. */
    val expiredFlow: Flow<Boolean>
        get() = getRemainingSecondsFlow().map { it <= 0L }.distinctUntilChanged()

    val watchingStateFlow: Flow<Boolean>
        get() = expiredFlow

    private fun setDeadline(value: Long) {
        deadline.value = value
        prefs?.edit()?.putLong(KEY_DEADLINE, value)?.apply()
    }
}
