/*
 * A sealed playback event whose one case, PageIndex, holds a message.
 */
package app.playback.events

sealed class PlaybackEvent {
    data class PageIndex(
        val msg: String
    ) : PlaybackEvent()
}
