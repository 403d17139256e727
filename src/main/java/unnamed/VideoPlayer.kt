/*
 * Wraps one ExoPlayer, feeds it cached network media and relays its callbacks to one optional
 * PlayerListener. loadUrl, setQuality and reload all go through prepare(url, ...). That method
 * clears the ready flag, picks an HLS or progressive source, restores the start position and
 * reapplies the stored speed. A main-looper runnable reports position every 500 ms from
 * construction until release. Call release last, because it stops that loop and frees the player
 * for good.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView

import com.dorvofen.xytx.film.bean.VideoQuality
import com.dorvofen.xytx.film.player.VideoCacheManager

import java.util.Locale

class VideoPlayer(context: Context) {

    /**
     * Keeps the application context, not the one passed in, for the cache and data sources.
     */
    private val context = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Buffers at least 30,000 ms and at most 300,000 ms. Playback starts after 2,500 ms are
     * buffered, or 5,000 ms after a rebuffer.
     */
    private val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(30_000, 5 * 60_000, 500 * 5, 500 * 10)
        .build()

    val player = ExoPlayer.Builder(context)
        .setLoadControl(loadControl)
        .build()

    private var playerView: PlayerView? = null

    /**
     * Set only by release, and checked by the progress loop so it stops rescheduling.
     */
    private var released = false

    /**
     * Cleared by each prepare and set on the first STATE_READY, so onReady fires once per prepared
     * source.
     */
    private var ready = false

    private var listener: PlayerListener? = null

    /**
     * Stays empty until loadUrl or setQuality, and reload does nothing while it is blank.
     */
    private var currentUrl: String = ""

    fun getUrl() = currentUrl

    fun getCurrentPosition2() = player.currentPosition

    fun getCurrentPosition() = player.currentPosition

    fun getDuration() = player.duration

    val bufferedPosition get() = player.bufferedPosition

    fun getBufferedPercentage() = player.bufferedPercentage

    fun getExoPlayer() = player

    /**
     * Remembered so that prepare can reapply it to each new source.
     */
    private var playbackSpeed = 1.0f

    fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    fun play() {
        player.play()
    }


    /**
     * Filled only by prepare(qualities, index).
     */
    private var videoQualities = emptyList<VideoQuality>()
    fun getVideoQualities() = videoQualities


    private var currentQuality: VideoQuality? = null
    fun getCurrentQuality() = currentQuality


    // Reports playback progress every 500 ms until the player is released
    private val progressRunnable = object : Runnable {

        override fun run() {
            if (released) return
            // Duration is negative while unknown, so listeners get 0 instead.
            val durationMs = player.duration.coerceAtLeast(0L)
            val posMs = player.currentPosition

            listener?.onProgress(posMs, durationMs)
            // Reschedules itself, so one post in init keeps the loop running.
            mainHandler.postDelayed(this, 500)
        }
    }

    init {
        player.setHandleAudioBecomingNoisy(true)

        player.addListener(object : Player.Listener {

            override fun onIsLoadingChanged(isLoading: Boolean) {
                listener?.onLoadingChanged(isLoading)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                listener?.onPlayingChanged(isPlaying)
            }

            override fun onPlaybackStateChanged(state: Int) {

                when (state) {
                    Player.STATE_READY -> {
                        // STATE_READY recurs after every rebuffer, and this guard reports only the
                        // first.
                        if (!ready) {
                            ready = true
                            listener?.onReady(currentUrl)
                        }
                    }

                    // Reaching the end reports onEnded and then onStopped.
                    Player.STATE_ENDED -> {
                        listener?.onEnded()
                        listener?.onStopped()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                listener?.onPlayerError(error)
            }
        })

        mainHandler.post(progressRunnable)
    }

    fun attachView(view: PlayerView) {
        playerView = view
        view.player = player
        // Hides the built-in controls, so callers drive playback through play, pause and seekTo.
        view.useController = false

    }

    fun setQuality(quality: VideoQuality) {

        // Read before prepare replaces the source. For example, at 42,000 ms while playing, the
        // new quality resumes at 42,000 ms and plays.
        val pos = player.currentPosition
        val playing = player.isPlaying

        currentQuality = quality
        currentUrl = quality.url

        prepare(quality.url, playing, pos)
    }

    fun loadUrl(url: String, autoPlay: Boolean = true) {
        currentUrl = url
        // A start of 0 skips the seek in prepare.
        prepare(url, autoPlay, 0)
    }

    fun prepare(
        url: String,
        autoPlay: Boolean,
        startPositionMs: Long
    ) {

        ready = false

        val dataSourceFactory = createDataSourceFactory()
        // Matches ".m3u8" anywhere in the lowercased URL, so a ".M3U8" path is also treated as
        // HLS.
        val mediaItem = MediaItem.fromUri(Uri.parse(url))

        // HLS playlists need the HLS source, everything else is played progressively
        val mediaSource: BaseMediaSource = if (url.lowercase(Locale.ROOT).contains(".m3u8")) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }

        player.setMediaSource(mediaSource)

        player.prepare()

        // Seeks only for a positive position, and 0 means play from the start.
        if (startPositionMs > 0) player.seekTo(startPositionMs)

        player.playbackParameters = PlaybackParameters(playbackSpeed)

        // Starts playback once enough is buffered, or leaves the player paused when false.
        player.playWhenReady = autoPlay
    }

    fun release() {
        released = true
        mainHandler.removeCallbacks(progressRunnable)
        // Also drops any other messages posted to this handler.
        mainHandler.removeCallbacksAndMessages(null)
        // Detaches the view first, so it does not keep the released player.
        playerView?.player = null
        player.release()
    }

    fun pause() {
        player.pause()
    }

    fun setListener(listener: PlayerListener?) {
        this.listener = listener
    }

    fun isPlaying() = player.isPlaying


    /**
     * Cache reads fall back to DefaultDataSource, which sends HTTP(S) to the factory with 5,000 ms
     * timeouts and allows redirects between http and https. On a cache error, reads go straight
     * upstream.
     */
    fun createDataSourceFactory(): DataSource.Factory {
        val httpFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(context, "FilmApp"))
            .setConnectTimeoutMs(5_000)
            .setReadTimeoutMs(5_000)
            .setAllowCrossProtocolRedirects(true)

        val defaultFactory = DefaultDataSource.Factory(context, httpFactory)


        return CacheDataSource.Factory()
            .setCache(VideoCacheManager.getCache(context))
            .setUpstreamDataSourceFactory(defaultFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    }

    fun reload() {

        if (currentUrl.isBlank()) return

        // Resumes from the current position with autoplay always on.
        val pos = player.currentPosition.coerceAtLeast(0L)
        prepare(currentUrl, true, pos)
    }


    fun setPlaybackSpeed(speed: Float) {
        playbackSpeed = speed
        // Applies the speed now and stores it for later prepares.
        player.playbackParameters = PlaybackParameters(speed)
    }

    interface PlayerListener {
        fun onProgress(positionMs: Long, durationMs: Long)
        fun onLoadingChanged(isLoading: Boolean)
        fun onPlayingChanged(isPlaying: Boolean)
        fun onReady(url: String)
        fun onPlayerError(error: PlaybackException)

        fun onEnded()
        fun onStopped()
    }

    /**
     * Only records the list and selection, and loads no media. An index outside 0 until size
     * leaves currentQuality unchanged. For example, with 3 qualities, index 3 is ignored.
     */
    fun prepare(qualities: List<VideoQuality>, index: Int) {
        videoQualities = qualities
        if (qualities.isNotEmpty() && index >= 0 && index < qualities.size) {
            currentQuality = qualities[index]
        }
    }
}
