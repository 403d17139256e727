/*
 * A sealed ad event whose one case carries behavior and code strings.
 */
package app.playback.events

sealed class AdEvent {

    data class AddLookVideoTime(
        val adBehavior: String,
        val adCode: String,
    ) : AdEvent()
}
