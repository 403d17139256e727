package unnamed

import android.app.Application
import androidx.media3.common.PlaybackException
import com.dorvofen.xytx.film.bean.VideoQuality
import com.dorvofen.xytx.film.player.VideoCacheManager
import filmstub.FilmServerRule
import filmstub.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Plays the episode file the server stand-in serves (a 2 s WAV on 127.0.0.1) through VideoPlayer's media3 player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerTest {
    @get:Rule
    val server = FilmServerRule()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeCache() {
        // One SimpleCache per folder: each test's application gets a fresh folder, so the process-wide one is let go.
        VideoCacheManager.cache?.release()
        VideoCacheManager.cache = null
    }

    @Test
    fun playsTheServedEpisodeThroughTheCacheAndActsOnTheMedia3Player() {
        val url = "http://127.0.0.1:${server.server().port()}/media/1/101/0/1.wav"
        val player = VideoPlayer(app)
        val ready = mutableListOf<String>()
        player.setListener(object : VideoPlayer.PlayerListener {
            override fun onProgress(positionMs: Long, durationMs: Long) {}
            override fun onLoadingChanged(isLoading: Boolean) {}
            override fun onPlayingChanged(isPlaying: Boolean) {}
            override fun onReady(url: String) { ready += url }
            override fun onPlayerError(error: PlaybackException) { throw AssertionError(error) }
            override fun onEnded() {}
            override fun onStopped() {}
        })
        player.setPlaybackSpeed(0.5f)
        player.loadUrl(url)
        waitFor(20) { ready.isNotEmpty() }
        assertEquals(listOf(url), ready)
        assertEquals(url, player.getExoPlayer().currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals(2000L, player.getDuration())
        assertTrue(player.getExoPlayer().playWhenReady)
        // the speed chosen before carries over to the new source
        assertEquals(0.5f, player.getExoPlayer().playbackParameters.speed)
        // the bytes came through the video cache
        assertTrue(VideoCacheManager.getCache(app).keys.contains(url))

        player.pause()
        assertFalse(player.getExoPlayer().playWhenReady)
        player.seekTo(1500)
        waitFor(20) { player.getCurrentPosition() == 1500L }

        // quality: the list and index the activity hands over, then a switch keeps the position and the pause
        val other = "http://127.0.0.1:${server.server().port()}/media/1/101/1/1.wav"
        player.prepare(listOf(VideoQuality("标清 480P", url), VideoQuality("高清 720P", other)), 1)
        assertEquals("高清 720P", player.getCurrentQuality()?.name)
        player.setQuality(player.getVideoQualities()[1])
        waitFor(20) { ready.size == 2 }
        assertEquals(other, player.getUrl())
        assertEquals(1500L, player.getCurrentPosition())
        assertFalse(player.getExoPlayer().playWhenReady)
        player.release()
    }
}
