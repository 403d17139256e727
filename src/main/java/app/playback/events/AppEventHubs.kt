package app.playback.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * One per application (AppComponent id 6): an ad hub and a playback hub shared by the pages and MainVM.
 */
class AppEventHubs {

    class Hub<T> {
        private val flow = MutableSharedFlow<T>(extraBufferCapacity = 16)
        val events: Flow<T> = flow.asSharedFlow()

        /** Non-suspending; callers post from click and ad callbacks. */
        fun post(event: T) {
            flow.tryEmit(event)
        }

        fun emit(event: T) = post(event)
    }

    val adHub = Hub<AdEvent>()
    val playbackHub = Hub<PlaybackEvent>()

    val adEvents: Hub<AdEvent> get() = adHub

    fun playbackEvents(): Hub<PlaybackEvent> = playbackHub

    fun post(event: AdEvent) = adHub.post(event)
}
