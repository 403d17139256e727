/*
 * Delegates to shareCurrentApk with the player activity, as a suspend call made from a coroutine.
 */
package com.dorvofen.xytx.film.player

import com.dorvofen.xytx.film.widget.shareCurrentApk

internal class ShareApkAction(
    private val activity: PlayerVideoActivity
) {
    suspend fun share() {
        shareCurrentApk(activity)
    }
}
