package com.dorvofen.xytx.film.player

import com.dorvofen.xytx.film.widget.watch.WatchTimeManager2

internal class WatchTimeObserver(
    private val activity: PlayerVideoActivity
) {
    // Collects for as long as the calling coroutine is active.
    suspend fun observe() {
        // Each call builds a new collector that forwards state changes to the activity.
        WatchTimeManager2.watchingStateFlow.collect(
            ExpiredFlowCollector(activity)
        )
    }
}
