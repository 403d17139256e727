/*
 * Receives watch-state booleans, logs each one, then calls the activity's expired handler on true
 * or its restored handler on false.
 */
package com.dorvofen.xytx.film.player

import app.util2.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class ExpiredFlowCollector(
    private val activity: PlayerVideoActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Logger.error("expired", "expired:$value")
        if (value) {
            activity.onWatchExpired()
        } else {
            activity.onWatchRestored()
        }
    }
}
