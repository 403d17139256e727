package com.dorvofen.xytx.film.widget.watch

import android.app.Application
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/** Driven by Robolectric's clock, which the instrumented package's System.currentTimeMillis reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.dorvofen.xytx.film.widget.watch"])
class WatchTimeManager2Test {
    @Test
    fun bonusCountsDownExpiresAndIsRestored() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        WatchTimeManager2.restore(app)
        assertFalse(WatchTimeManager2.hasBonusDeadline())
        assertTrue(WatchTimeManager2.isWatching())

        WatchTimeManager2.addBonusSeconds(300)
        assertEquals(300L, WatchTimeManager2.getRemainingSecondsFlow().first())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(100))
        assertEquals(200L, WatchTimeManager2.getRemainingSecondsFlow().first())
        // A bonus adds to what is left; the server's shorter remaining time does not cut it.
        WatchTimeManager2.addBonusSeconds(40)
        WatchTimeManager2.startBonus(60)
        assertEquals(240L, WatchTimeManager2.getRemainingSecondsFlow().first())
        assertFalse(WatchTimeManager2.expiredFlow.first())

        ShadowSystemClock.advanceBy(Duration.ofSeconds(240))
        assertTrue(WatchTimeManager2.expiredFlow.first())
        assertTrue(WatchTimeManager2.isWatching())

        // The deadline survives a restart: the server's 10 minutes are read back from the store.
        WatchTimeManager2.startBonus(600)
        WatchTimeManager2.restore(app)
        assertTrue(WatchTimeManager2.hasBonusDeadline())
        assertEquals(600L, WatchTimeManager2.getRemainingSecondsFlow().first())
        assertFalse(WatchTimeManager2.watchingStateFlow.first())
    }
}
