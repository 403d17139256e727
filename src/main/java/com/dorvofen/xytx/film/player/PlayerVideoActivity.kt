/*
 * Plays a film's episodes in a video player inside a portrait container that can switch to
 * landscape fullscreen, with source, episode, speed and quality selection around it. Intent extras
 * feed initData, which asks PlayerVideoVM to visit the film page. filmDetailsState then builds the
 * source list and the per-source episode map, and loadSourceEpisodes fills episodes.
 * playCurrentEpisode asks the view model for the play page, and playUrlState finally hands the
 * stream URL to playerManager.loadUrl. All of this shares episodes, currentEpisodeIndex,
 * selectedSourceIndex and fullscreen. A 500 ms poller drives the buffering spinner, and for
 * non-VIP users a watch-time overlay can pause playback.
 */
package com.dorvofen.xytx.film.player

import app.di.AppGlobals as AppSession
import adapter.CloudSourceAdapter
import adapter.EpisodeAdapter2
import adapter.RecommendAdapter
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.anythink.core.api.ATAdInfo
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.bean.CloudSourceNameEntity
import com.dorvofen.xytx.film.bean.FilmDetailsEntity
import com.dorvofen.xytx.film.bean.FilmIntroduceEntity
import com.dorvofen.xytx.film.bean.PlayerSpeedEntity
import com.dorvofen.xytx.film.bean.VideoEpisodeEntity
import com.dorvofen.xytx.film.bean.VideoQuality
import com.dorvofen.xytx.film.databinding.ActivityPlayerVideoBinding
import com.dorvofen.xytx.film.me.activity.FeedbackActivity
import com.dorvofen.xytx.film.player.dialog.EpisodeSelectDialog
import com.dorvofen.xytx.film.player.dialog.EpisodeSelectDialog2
import com.dorvofen.xytx.film.player.dialog.PlayerScreenCastingSheet
import com.dorvofen.xytx.film.player.dialog.SpeedSelectDialog
import com.dorvofen.xytx.film.player.dialog.VideoIntroduceDialog
import com.dorvofen.xytx.film.player.vm.PlayerVideoVM
import com.dorvofen.xytx.film.widget.EdgeSpaceDecoration
import com.dorvofen.xytx.film.widget.GridSpacingDecoration
import com.dorvofen.xytx.film.widget.dialog.LoadingDialog
import com.dorvofen.xytx.film.widget.dialog.UnlockPromptDialog
import com.dorvofen.xytx.film.widget.watch.WatchTimeManager2
import com.dorvofen.xytx.film.R as CommonR
import dagger.hilt.android.AndroidEntryPoint
import app.playback.events.AdEvent
import app.playback.events.AppEventHubs
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.util2.Logger
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.collectWithLifecycle
import org.dradanix.ioliya.base.ext.setDebouncedClickListener
import org.dradanix.ioliya.base.ext.showTipToast
import org.dradanix.ioliya.base.ext.showToast
import unnamed.VideoPlayer

/**
 * The generic base takes the view model and view binding types; provideViewModel hands the base
 * the instance created by viewModels().
 */
@UnstableApi
@AndroidEntryPoint
class PlayerVideoActivity :
    Hilt_PlayerVideoActivity<PlayerVideoVM, ActivityPlayerVideoBinding>() {

    /**
     * Injected by Hilt; here it is used just by recordAdEvent to publish reward-ad events.
     */
    @Inject
    lateinit var appEventHubs: AppEventHubs

    /**
     * Assigned in initPlayer, so every use before that would throw; onResume and
     * resetStallTracking check isInitialized for that reason.
     */
    lateinit var playerManager: VideoPlayer

    /**
     * Set from the film details; until then bindFilmLabel returns early and the introduce dialog
     * receives null.
     */
    private var filmInfo: FilmIntroduceEntity? = null

    /**
     * Loaded in bindActions; if applyCollectIcon runs before that, no icon is drawn but
     * collectState is still updated.
     */
    private var notCollectedIcon: Drawable? = null

    private var collectedIcon: Drawable? = null

    /**
     * Flipped by toggleFullscreen and overwritten from the orientation in onConfigurationChanged;
     * it picks the episode dialog, enables the speed dialog and decides what back does.
     */
    private var fullscreen = false

    /**
     * Index into sourceEntities, kept equal to the adapter's selected position so a tap on the
     * current source can be ignored.
     */
    private var selectedSourceIndex = 0

    /**
     * 1 means collected and 0 means not; toggleCollection requests the opposite value, and the
     * field only changes when collectionState answers.
     */
    private var collectState = 0

    /**
     * Guards positionPoller: cleared by stopPositionPolling so a tick already running does not
     * repost itself.
     */
    private var positionPolling = false

    /**
     * True between onScrubStart and onSeekFinished; while set, progress updates skip the seek bar
     * and checkStall shows no spinner.
     */
    private var dragging = false

    /**
     * Captured by showTimeExpired and consumed by hideTimeExpired, so playback resumes only if it
     * was running when the overlay appeared.
     */
    private var resumePlayPending = false

    // Set when the ad button is tapped in fullscreen; the ad opens once portrait is back.
    private var resumeFullscreenPending = false

    /**
     * Zero-based index into episodes; the shown episode number is this plus one. Changing source
     * does not reset it.
     */
    private var currentEpisodeIndex = 0

    /**
     * Created on the first showLoading, reused afterwards, and dropped in onDestroy.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * elapsedRealtime of the last position change, pause or scrub; checkStall measures stalls from
     * here.
     */
    private var lastInteractionTime = 0L
    /**
     * Position seen at the previous onProgress call, used to measure the step since then.
     */
    private var seekBasePosition = 0L
    /**
     * Sum of small forward steps only, so seeks do not count toward the watch-history threshold.
     */
    private var accumulatedSeek = 0L
    /**
     * Lets onProgress report watch history at most once per episode; resetPlaybackState clears it.
     */
    private var watchTimeReported = false

    /**
     * Choices offered by SpeedSelectDialog and PlayerMoreDialog; the entry at 1.0 starts out
     * marked.
     */
    val speedList = listOf(
        PlayerSpeedEntity("0.5f", 0.5F, false),
        PlayerSpeedEntity("正常", 1.0F, true),
        PlayerSpeedEntity("1.25f", 1.25F, false),
        PlayerSpeedEntity("1.5f", 1.5F, false),
        PlayerSpeedEntity("2.0f", 2.0F, false),
        PlayerSpeedEntity("3.0f", 3.0F, false)
    )

    /**
     * Posted three seconds after the controller is shown; callers remove it first so at most one
     * hide is pending.
     */
    private val hideControllerRunnable = Runnable {
        binding.controllerRoot.hide()
    }

    /**
     * Lazy, so the adapters are built on first access in bindActions, after the context is
     * available.
     */
    private val sourceAdapter by lazy { CloudSourceAdapter(context) }
    private val episodeAdapter by lazy { EpisodeAdapter2(context) }
    private val recommendAdapter by lazy { RecommendAdapter(context) }

    /**
     * Passed to playerManager.prepare with 1 in initView; the quality dialog later reads its list
     * back from playerManager.
     */
    private val qualityList = listOf(
        VideoQuality("标清 480P", "https://xxx.com/video_480.m3u8"),
        VideoQuality("高清 720P", "https://xxx.com/video_720.m3u8"),
        VideoQuality("超清 1080P", "https://xxx.com/video_1080.m3u8")
    )

    /**
     * The inline episode strip shows at most this many episodes, followed by a "more" entry when
     * there are more.
     */
    private val visibleEpisodeCount = 10
    /**
     * Episodes of the active source in order, renumbered 1..n by loadSourceEpisodes.
     */
    private val episodes = mutableListOf<VideoEpisodeEntity>()
    /**
     * What the horizontal strip shows: a prefix of episodes plus an optional "more" placeholder.
     */
    private var visibleEpisodes: MutableList<VideoEpisodeEntity> = mutableListOf()
    private var playbackSpeed = 1.0f
    private var htmlLink = ""
    private var filmName = ""
    private var siteId = ""
    private var filmId = ""
    /**
     * Keyed by source name; a repeated name is listed twice in sourceEntities but both entries map
     * to the last list seen.
     */
    private val episodesBySource = mutableMapOf<String, List<VideoEpisodeEntity>>()
    private val sourceEntities = mutableListOf<CloudSourceNameEntity>()
    private var currentSourceName = ""
    private var imgUrl = ""
    private var detailLink = ""
    /**
     * URL of the current episode entry, used for the play-page request, watch reports and
     * collection; null or empty blocks both reports and collection.
     */
    private var currentUrl: String? = ""

    /**
     * Accumulated playback, in ms, needed before onProgress sends its one watch-history report for
     * the episode.
     */
    private val adTriggerMs = 5000L
    /**
     * Last position reported from onPause, so pausing twice at the same position sends only one
     * report.
     */
    private var lastReportedPosition = -1L
    private val pollIntervalMs = 500L
    /**
     * A playing position must stay unchanged this long, three or more 500 ms ticks, before the
     * spinner appears.
     */
    private val stallTimeoutMs = 1500L
    /**
     * -1 forces the first poll after a (re)start to record the position rather than measure a
     * stall.
     */
    private var lastObservedPosition = -1L

    private val viewModel: PlayerVideoVM by viewModels()

    /**
     * Runs checkStall every pollIntervalMs while polling is on; stopPositionPolling both clears
     * the flag and removes the pending post.
     */
    private val positionPoller = object : Runnable {
        override fun run() {
            if (!positionPolling) return

            checkStall()

            if (positionPolling) {
                binding.root.postDelayed(this, pollIntervalMs)
            }
        }
    }

    /**
     * Fades the disclaimer over 300 ms, then hideDisclaimer hides it and restores alpha 1 so it is
     * opaque the next time it is shown. It does nothing if the disclaimer is already hidden.
     */
    private val disclaimerHider = Runnable {
        if (binding.layoutDisclaimer.visibility != View.VISIBLE) return@Runnable
        binding.layoutDisclaimer.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction { hideDisclaimer() }
            .start()
    }

    /**
     * A black window keeps the area around the video dark during layout and rotation.
     */
    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, CommonR.color.black))
    }

    override fun provideViewModel(): PlayerVideoVM {
        return viewModel
    }

    /**
     * Order matters here: initPlayer must run before bindGestures, which passes playerManager to
     * the touch controller, and before prepare and the collectors that use the player. The loading
     * dialog stays up until the film details arrive.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        showLoading("加载中...")

        htmlLink = intent.getStringExtra("film_html_link") ?: ""
        filmName = intent.getStringExtra("film_name") ?: ""
        siteId = intent.getStringExtra("film_site_id") ?: ""
        filmId = intent.getStringExtra("film_id") ?: ""

        Logger.debug(
            "PlayerVideoActivity",
            "htmlLink:$htmlLink---filmName:$filmName---siteId:$siteId"
        )
        // The controller appears on entry and hides itself three seconds later.
        showControllerTemporarily()
        initPlayer()
        bindActions()
        setupControllerCallbacks()
        bindGestures()
        bindIntroduce()
        bindEpisodeSelector()
        observeWatchTime()

        playerManager.prepare(qualityList, 1)

        binding.controllerRoot.setQualityText(playerManager.getCurrentQuality()?.name ?: "清晰度")

        // A null film keeps the loading dialog up. A film with no sources dismisses the dialog but
        // binds nothing.
        viewModel.filmDetailsState.collectLastWithLifecycle(lifecycle) { film ->

            Logger.debug("PlayerVideoActivity", "film:$film")

            if (film == null) {

                return@collectLastWithLifecycle
            }

            dismissLoading()

            if (film.sources.size <= 0) {

                return@collectLastWithLifecycle
            }
            dismissLoading()

            bindFilmDetails(film)
        }

        // For non-VIP users, when WatchTimeManager2.isWatching() is true the overlay is shown and
        // the URL is not loaded. hideTimeExpired later restarts the episode if the player still
        // has no URL.
        viewModel.playUrlState.collectLastWithLifecycle(lifecycle) { playUrl ->

            if (playUrl.playingUrl.isEmpty()) {
                return@collectLastWithLifecycle
            }

            if (!AppSession.getApp().isVip()) {

                if (WatchTimeManager2.isWatching()) {

                    showTimeExpired()

                    return@collectLastWithLifecycle
                }
            }

            if (playUrl.playingUrl == "") {
                return@collectLastWithLifecycle
            }

            playerManager.loadUrl(playUrl.playingUrl)
        }

        // Only data values "1" and "0" update the icon, and in both cases time == 1 means
        // collected; any other value is ignored.
        viewModel.collectionState.collectLastWithLifecycle(lifecycle) { collect ->

            if (collect == null) {
                return@collectLastWithLifecycle
            }

            if (collect.data == "1") {

                applyCollectIcon(collect.time == 1L)

            } else if (collect.data == "0") {

                applyCollectIcon(collect.time == 1L)
            }
        }

        // An empty or missing list leaves the recommendations already shown in place.
        viewModel.recommendState.collectWithLifecycle(lifecycle) { filmData ->

            if (filmData == null) {
                return@collectWithLifecycle
            }

            filmData.data?.let { filmList ->

                if (filmList.size > 0) {

                    recommendAdapter.submitList(filmList)
                }
            }

        }
        // Shows a native ad into nativeAdView2 from the lifecycle scope; both callbacks ignore
        // their results.
        lifecycleScope.launch {

            val adView = binding.nativeAdView2

            showNativeAd(adView, "11", {}) { _, _ ->

            }
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to the
     * intrinsic size first; the icon goes above the text.
     */
    private fun applyCollectIcon(collect: Boolean) {

        val drawable = if (collect) collectedIcon else notCollectedIcon

        drawable?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)

            binding.tvCollection.setCompoundDrawables(null, drawable, null, null)
        }

        collectState = if (collect) 1 else 0
    }

    /**
     * Sources with an empty name are dropped. Selection resets to the first remaining source,
     * while currentEpisodeIndex is kept, so loadSourceEpisodes starts playing that index in the
     * first source.
     */
    fun bindFilmDetails(film: FilmDetailsEntity) {

        binding.tvVideoName.text = film.name.toString()

        filmInfo = film.filmInfo

        imgUrl = film.imgUrl

        detailLink = film.detailLink

        applyCollectIcon(film.collect)

        bindFilmLabel()

        episodesBySource.clear()
        sourceEntities.clear()

        film.sources.forEach {

            if (it.source != "") {

                sourceEntities.add(CloudSourceNameEntity(it.source))

                episodesBySource[it.source] = it.episodes
            }
        }

        // No source at all, or none with a name.
        if (sourceEntities.isEmpty()) {

            showToast(this, "暂无播放源")

            return
        }

        selectedSourceIndex = 0

        currentSourceName = sourceEntities.first().name

        Logger.debug("PlayerVideoActivity", "currentSourceName:${currentSourceName}")

        sourceAdapter.submitList(sourceEntities)
        sourceAdapter.selectPosition(0)

        loadSourceEpisodes(currentSourceName)

    }

    /**
     * Starts the page visit that feeds filmDetailsState, then asks for recommendations.
     */
    override fun initData() {

        viewModel.visitWebpage(htmlLink, filmName, siteId)

        viewModel.getRecommendFilm()
    }

    /**
     * Applies the speed to the player and the controller label. For example, 1.0 shows "倍速" and
     * 1.25 shows "1.25x".
     */
    fun setPlaybackSpeed(speed: Float, reload: Boolean = true) {
        playbackSpeed = speed
        playerManager.setPlaybackSpeed(speed)

        binding.controllerRoot.setSpeedText(
            if (speed == 1.0f) "倍速" else "${speed}x"
        )
    }

    /**
     * Builds one styled line: the score, if any, at 1.2x in the yellow color followed by "  |  ",
     * then area, year, type and language in grey, separated by single spaces. Empty fields are
     * skipped but their separating spaces are still appended.
     */
    fun bindFilmLabel() {

        val data = filmInfo ?: return
        val tvLabel = binding.tvLabel

        val sb = SpannableStringBuilder()

        if (data.score != "") {

            val styleScore2 = RelativeSizeSpan(1.2f)

            val startScore2 = sb.length // 记录起点

            val sizeSpanColor = ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.color_f5d105)
            )
            sb.append(data.score)
            // INCLUSIVE_EXCLUSIVE keeps later appends at the end out of the span, so the "  |  "
            // separator stays unstyled.
            sb.setSpan(sizeSpanColor, startScore2, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.setSpan(styleScore2, startScore2, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            sb.append("  |  ")
        }

        appendLabel(sb, data.area, 1f)

        sb.append(" ")

        appendLabel(sb, data.year, 1f)

        sb.append(" ")

        appendLabel(sb, data.type, 1f)

        sb.append(" ")

        appendLabel(sb, data.language, 1f)


        // Copies into an immutable SpannedString so the text view does not share the builder.
        tvLabel.text = SpannedString(sb)

    }

    /**
     * Appends text with the grey color and the given size scale spanning just that text; an empty
     * string appends nothing.
     */
    private fun appendLabel(
        sb: SpannableStringBuilder,
        text: String?,
        scale: Float
    ) {

        if (text != "") {
            val styleScore = RelativeSizeSpan(scale)

            val start = sb.length
            val textSizeSpanColor = ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.color_868686)
            )
            sb.append(text)
            sb.setSpan(
                textSizeSpanColor,
                start,
                sb.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(styleScore, start, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        }
    }

    /**
     * Routes controller buttons and seek-bar events to the player and dialogs; progress values
     * here are on a 0..1000 scale.
     */
    fun setupControllerCallbacks() {

        binding.controllerRoot.setCallback(object : PlayerControllerView.ControllerCallback {
            override fun onPlayPauseClick() {

                if (playerManager.isPlaying()) {

                    playerManager.pause()
                } else {

                    playerManager.play()
                }
            }

            override fun onSpeedClick() {
                showSpeedDialogIfFullscreen()
            }

            // Shows a preview only once the duration is known; a duration of zero or less skips
            // it.
            override fun onSeekPreview(progress: Int) {

                val duration = playerManager.getDuration()

                if (duration > 0) {
                    binding.controllerRoot.setSeekPreview(progress, duration)
                }

            }

            // The call always clears dragging, but a true stopTrackingTouch returns without
            // seeking. Otherwise position = progress × duration / 1000; for example, 250 with a
            // 120000 ms duration seeks to 30000 ms. The arithmetic is done in Long.
            override fun onSeekFinished(progress: Int, stopTrackingTouch: Boolean) {
                dragging = false

                if (stopTrackingTouch) {
                    return
                }

                val duration = playerManager.getDuration()

                if (duration > 0) {
                    val position = progress * duration / 1000
                    playerManager.seekTo(position)
                }

                // Deferred to the next main-loop pass, this restarts the stall timer from the
                // post-seek position, so the spinner waits a full 1.5 s after a seek.
                binding.root.post {
                    resetStallTracking()
                }
            }

            // Hides any spinner at once, since a scrub is not a stall.
            override fun onScrubStart() {
                dragging = true
                hideBuffering()
            }

            override fun onNextClick() {
                playNextEpisode()
            }

            override fun onBackClick() {
                handleBack()
            }

            override fun onQualityClick() {
                showQualityDialog()
            }

            // Fullscreen uses the EpisodeSelectDialog list dialog; portrait uses the fragment
            // dialog over the video container.
            override fun onEpisodeClick() {
                if (fullscreen) {
                    showEpisodeListDialog()

                } else {
                    showEpisodeDialog()
                }

            }

            override fun onMoreClick() {
                showSpeedSelector()
                Logger.debug("onMoreClick", "onMoreClick")
            }

            override fun onFullscreenClick() {

                toggleFullscreen()

                Logger.debug("onFullscreenClick", "onFullscreenClick")
            }

        })

    }

    /**
     * Does nothing with no episodes. Otherwise it marks the current episode, then passes a copy of
     * the list hosted in flVideoContainer; a chosen position goes through selectEpisode.
     */
    fun showEpisodeDialog() {
        if (episodes.isEmpty()) return
        syncEpisodeChecks()
        EpisodeSelectDialog2(
            binding.flVideoContainer.id,
            episodes.toList(),
            currentEpisodeIndex
        ) { pos ->
            selectEpisode(pos)
        }.show(supportFragmentManager, "SelectEpisodeDialog")
    }

    /**
     * Creates the player, attaches it to playerView and maps its events onto the UI; it also
     * installs the back handler.
     */
    fun initPlayer() {

        playerManager = VideoPlayer(this)

        playerManager.attachView(binding.playerView)

        playerManager.setListener(object : VideoPlayer.PlayerListener {
            // Clears the spinner and timeout panel. The disclaimer is rescheduled to fade three
            // seconds after each ready event; removing the old post first restarts the delay.
            override fun onReady(state: String) {

                hideBuffering()

                hideTimeout()

                binding.layoutDisclaimer.removeCallbacks(disclaimerHider)
                binding.layoutDisclaimer.postDelayed(disclaimerHider, 3000)
            }

            // Each step between 1 and 1500 ms forward counts toward accumulatedSeek. Ten steps of
            // 500 ms reach 5000 ms and trigger the report. Jumps from seeks, backward moves and
            // repeated positions add nothing.
            override fun onProgress(currentPosition: Long, duration: Long) {

                if (!dragging) {

                    binding.controllerRoot.updateProgress(currentPosition, duration)
                }

                val delta = currentPosition - seekBasePosition
                if (delta in 1..1500) {

                    accumulatedSeek += delta
                }
                seekBasePosition = currentPosition

                if (!watchTimeReported && accumulatedSeek >= adTriggerMs) {
                    watchTimeReported = true

                    Logger.debug(
                        "onProgress",
                        "currentPosition:$currentPosition---duration:$duration"
                    )

                    // With no logged-in user or no episode URL, nothing is sent, yet
                    // watchTimeReported stays true, so this episode is not reported again from
                    // here.
                    AppSession.getApp().getUserInfo()?.let {

                        val url = currentUrl
                        if (url != null && url != "") {
                            viewModel.reportWatchHistory(
                                it.userId, siteId, filmName, imgUrl, url,
                                currentPosition, duration
                            )
                        }
                    }


                }
            }

            // A stop moves on to the next episode, or shows the last-episode toast.
            override fun onStopped() {

                playNextEpisode()
            }

            override fun onPlayingChanged(isPlaying: Boolean) {

                binding.controllerRoot.setPlaying(isPlaying)

                if (isPlaying) {

                    hideBuffering()

                    hideTimeout()
                }
            }

            // Both branches show the timeout panel with retry and switch-line buttons. Network
            // connection failures and socket timeouts get the default timeout text; other errors
            // get the generic error text.
            override fun onPlayerError(error: PlaybackException) {

                hideBuffering()

                error.printStackTrace()

                if (isRetryableError(error)) {

                    showTimeoutTip()

                } else {

                    showTimeoutTip("播放出错，请重试")
                }
            }

            override fun onEnded() {
            }

            override fun onLoadingChanged(isLoading: Boolean) {
            }

        })


        // In fullscreen, back only leaves fullscreen. Otherwise the callback disables itself and
        // re-dispatches so the default handling runs; it stays disabled afterwards.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                if (fullscreen) {
                    toggleFullscreen()

                } else {

                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })

    }


    /**
     * Loads the collect icons, wires buttons and sets up the three lists. Adapters are attached
     * here, so the collectors' submitList calls depend on this running first.
     */
    private fun bindActions() {

        notCollectedIcon = ContextCompat.getDrawable(context, R.drawable.ic_not_collection_film)

        collectedIcon = ContextCompat.getDrawable(context, R.drawable.ic_collection_film)


        // Reloading starts a fresh count, so the watch-history report can fire again for the
        // reloaded stream.
        binding.btnRetry.setDebouncedClickListener {
            hideTimeout()
            showBuffering()
            resetPlaybackState()
            resetStallTracking()

            playerManager.reload()
        }
        binding.btnSwitchLine.setDebouncedClickListener {
            hideTimeout()
            switchLine()
        }

        binding.tvCollection.setDebouncedClickListener {
            toggleCollection()
        }

        // From fullscreen, the ad waits until portrait is back. The 500 ms post and
        // onConfigurationChanged both check resumeFullscreenPending, and whichever runs first
        // clears it, so the ad opens once.
        binding.btnWatchAdForTime.setDebouncedClickListener {
            if (fullscreen) {
                resumeFullscreenPending = true
                toggleFullscreen()
                window.decorView.postDelayed({
                    if (resumeFullscreenPending) {
                        resumeFullscreenPending = false
                        showAdForTime()
                    }
                }, 500)
            } else {
                showAdForTime()
            }
        }

        binding.tvCacheVideo.setDebouncedClickListener {
            openFeedback()
        }

        binding.tvCacheVideo.setDebouncedClickListener {
            openFeedback()
        }

        binding.tvTouPing.setDebouncedClickListener {
            showCastingSheet()
        }

        binding.tvFullScreen.setDebouncedClickListener {
            toggleFullscreen()
            Logger.debug("onFullscreenClick", "tvFullScreen")
        }

        // Shares the film name and detail link as plain text through the system chooser.
        binding.tvShareVideo.setDebouncedClickListener {
            lifecycleScope.launch {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "$filmName $detailLink")
                }
                startActivity(Intent.createChooser(shareIntent, filmName))
            }
        }

        // Four-column grid with 8 dp spacing, converted with the system display density.
        binding.rvPlayerCloudSource.layoutManager = GridLayoutManager(context, 4)
        binding.rvPlayerCloudSource.addItemDecoration(
            GridSpacingDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt(),
                false
            )
        )
        binding.rvPlayerCloudSource.adapter = sourceAdapter

        sourceAdapter.setOnItemClickListener { _, _, position ->
            onSourceClick(position)
        }

        binding.rvEpisode.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Adds the edge spacing only once, even if this setup runs again.
        if (binding.rvEpisode.itemDecorationCount == 0) {
            binding.rvEpisode.addItemDecoration(

                EdgeSpaceDecoration(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()
                ))
        }

        binding.rvEpisode.adapter = episodeAdapter

        episodeAdapter.setOnItemClickListener { _, _, position ->
            onEpisodeItemClick(position)
        }

        // The first submission passes visibleEpisodes itself; later calls submit copies.
        episodeAdapter.submitList(visibleEpisodes)

        binding.rvRecommend.layoutManager = GridLayoutManager(context, 2)
        binding.rvRecommend.addItemDecoration(
            GridSpacingDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt(),
                false
            )
        )
        binding.rvRecommend.adapter = recommendAdapter

    }

    /**
     * Needs a logged-in user and a non-empty episode URL, otherwise the tap does nothing; the icon
     * changes when collectionState emits.
     */
    private fun toggleCollection() {
        val selectionState = if (collectState == 1) 0 else 1
        val userInfo = AppSession.getApp().getUserInfo() ?: return
        val url = currentUrl
        if (url != null && url != "") {
            viewModel.collectionFilm(
                userInfo.userId,
                selectionState,
                siteId,
                filmName,
                imgUrl,
                url
            )
        }
    }

    private fun openFeedback() {
        startActivity(Intent(this, FeedbackActivity::class.java).putExtras(bundleOf()))
    }

    /**
     * A tap on the selected source or an out-of-range item is ignored. Otherwise episodes are
     * reloaded and currentEpisodeIndex plays from the new source.
     */
    private fun onSourceClick(position: Int) {
        if (position == selectedSourceIndex) return
        val entity = sourceAdapter.items.getOrNull(position) as? CloudSourceNameEntity ?: return
        sourceAdapter.selectPosition(position)
        selectedSourceIndex = position
        currentSourceName = entity.name
        loadSourceEpisodes(currentSourceName)
    }

    /**
     * The "more" entry opens the full episode dialog. Other entries carry 1-based numbers, hence
     * the minus one.
     */
    private fun onEpisodeItemClick(position: Int) {

        val entity = episodeAdapter.items.getOrNull(position) ?: return
        if (entity.isMore()) {
            showEpisodeDialog()
            return
        }

        selectEpisode(entity.episode - 1)
    }

    /**
     * Shows the unlock prompt with a banner ad in its container; confirming leads to
     * unlockCasting.
     */
    private fun showCastingSheet() {

        UnlockPromptDialog(
            context,
            "浏览完成激励视频，即可获取影片永久投屏权限",
            { unlockCasting() },
            { adContainer -> showBannerAd(adContainer, "9", {}, { _, _ -> }) }
        ).show()
    }

    /**
     * Shows a reward video ad; its second callback opens PlayerScreenCastingSheet, and the other
     * callbacks do nothing.
     */
    private fun unlockCasting() {

        showRewardVideoAd(1, "1", {}, {

            PlayerScreenCastingSheet(this) {
            }.show()

        }, {}, { _, _ -> })
    }

    /**
     * Shows a reward video ad for extra watch time. The first callback shows the closed-early
     * toast, and the second records the ad event.
     */
    fun showAdForTime() {

        showRewardVideoAd(0, "5", { hideAdForTime() }, {

            recordAdEvent(it)

        }, {


        }, { _, _ -> })
    }

    private fun hideAdForTime() {
        showTipToast(context, "广告未播放完成提前关闭\n本次解锁失效需要重新观看")
    }

    /**
     * Publishes an AddLookVideoTime event tagged "reward" with the ad network placement id.
     */
    private fun recordAdEvent(adInfo: ATAdInfo) {
        appEventHubs.adEvents.emit(
            AdEvent.AddLookVideoTime(
                "reward",
                adInfo.networkPlacementId
            )
        )
    }

    /**
     * Marks the strip entry for the current episode. For example, index 3 checks the entry
     * numbered 4. Index 12, beyond the ten shown, checks the "more" entry instead.
     */
    fun updateEpisodeChecks() {

        visibleEpisodes.forEach { item ->

            val isChecked = if (currentEpisodeIndex < visibleEpisodeCount) {

                item.episode == currentEpisodeIndex + 1

            } else {

                item.isMore()
            }

            item.checked = isChecked
        }

    }

    /**
     * Marks exactly one entry in the full list, the one at currentEpisodeIndex.
     */
    fun syncEpisodeChecks() {
        episodes.forEachIndexed { index, episode ->
            episode.checked = index == currentEpisodeIndex
        }
    }

    /**
     * Out-of-range positions are ignored. Choosing the current episode only refreshes the checks;
     * a different one restarts playback.
     */
    private fun selectEpisode(position: Int) {
        if (position !in episodes.indices) return
        val isSameIndex = position == currentEpisodeIndex
        currentEpisodeIndex = position
        updateEpisodeChecks()
        syncEpisodeChecks()
        episodeAdapter.submitList(visibleEpisodes.toList())
        if (!isSameIndex) {
            playCurrentEpisode()
        }
    }

    /**
     * Clears the watch counters, then requests the play page. The stream URL comes back through
     * playUrlState. A blank URL shows a toast and leaves the player as it is.
     */
    private fun playCurrentEpisode() {
        resetPlaybackState()

        val entity = episodes.getOrNull(currentEpisodeIndex)

        val url = entity?.url

        currentUrl = url

        if (!url.isNullOrBlank()) {

            Logger.debug("PlayerVideoActivity", "url:$currentUrl")

            currentUrl?.let {
                viewModel.visitPlayPage(it, siteId)
            }

        } else {

            showToast(this, "播放地址为空")

        }

    }

    /**
     * Used in fullscreen; the dialog gets a copy of the list with the current index marked.
     */
    fun showEpisodeListDialog() {
        syncEpisodeChecks()
        EpisodeSelectDialog(this, episodes.toList(), currentEpisodeIndex) { pos ->
            selectEpisode(pos)
        }.show()
    }

    /**
     * Fullscreen locks landscape, hides the status bar and fills the screen. Leaving it locks
     * portrait and sets the container back to 240 dp.
     */
    private fun toggleFullscreen() {

        fullscreen = !fullscreen

        val layoutParams = binding.flVideoContainer.layoutParams

        if (fullscreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            enterFullscreenInsets()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                240f,
                android.content.res.Resources.getSystem().displayMetrics
            ).toInt()
            showSystemBars()
        }
        binding.flVideoContainer.layoutParams = layoutParams
        // Re-applying insets lets onInsetsChanged set the top margin for the new mode.
        ViewCompat.requestApplyInsets(binding.flVideoContainer)

        binding.controllerRoot.setFullscreen(fullscreen)
    }

    /**
     * For example, 25 episodes give entries 1–10 plus a "more" entry with episode -1; 8 episodes
     * give all 8 and no "more" entry.
     */
    fun refreshVisibleEpisodes() {
        visibleEpisodes.clear()
        val displayCount = minOf(visibleEpisodeCount, episodes.size)
        visibleEpisodes.addAll(episodes.subList(0, displayCount))
        if (episodes.size > visibleEpisodeCount) {
            visibleEpisodes.add(VideoEpisodeEntity("", -1, "", false))
        }
        updateEpisodeChecks()
        episodeAdapter.submitList(visibleEpisodes.toList())
    }

    /**
     * Lists the player's qualities with the current one preselected, or the first if none matches.
     * Choosing the same name only closes the dialog.
     */
    fun showQualityDialog() {

        val qualities = playerManager.getVideoQualities()
        if (qualities.isEmpty()) {
            Toast.makeText(this, "暂无清晰度信息", Toast.LENGTH_SHORT).show()
            return
        }

        val names = qualities.map { it.name }.toTypedArray()

        val current = playerManager.getCurrentQuality()

        var selectedIndex = qualities.indexOfFirst { it.name == current?.name }
        if (selectedIndex < 0) selectedIndex = 0

        AlertDialog.Builder(this)
            .setTitle("清晰度")
            .setSingleChoiceItems(names, selectedIndex) { dialog, which ->

                val select = qualities[which]

                if (select.name != current?.name) {
                    playerManager.setQuality(select)
                    binding.controllerRoot.setQualityText(select.name)
                }

                dialog.dismiss()
            }
            .show()
    }


    fun bindIntroduce() {

        binding.tvIntroduce.setDebouncedClickListener {
            showIntroduceDialog()
        }
    }

    /**
     * Uses the title currently shown and filmInfo, which may still be null.
     */
    private fun showIntroduceDialog() {
        VideoIntroduceDialog(
            binding.tvVideoName.text.toString(),
            filmInfo
        ).show(
            supportFragmentManager,
            "VideoIntroduceDialog"
        )


    }

    private fun bindEpisodeSelector() {
        binding.tvEpisodeSelect.setDebouncedClickListener {
            showEpisodeSelectFromTap()
        }
    }

    /**
     * Opens the same dialog as showEpisodeDialog, passing the episodes list itself with the
     * current index.
     */
    private fun showEpisodeSelectFromTap() {
        EpisodeSelectDialog2(
            binding.flVideoContainer.id,
            episodes,
            currentEpisodeIndex
        ) { pos ->
            selectEpisode(pos)
        }.show(supportFragmentManager, "SelectEpisodeDialog")
    }

    /**
     * Sends touches on gestureView to PlayerTouchController, which drives brightness, volume and
     * seek overlays. It needs playerManager, so initPlayer must run first.
     */
    private fun bindGestures() {

        val gestureDetector = PlayerTouchController(
            this,
            playerManager,
            binding.brightnessLayout,
            binding.brightnessTxt,
            binding.volumeLayout,
            binding.volumeTxt,
            binding.seekLayout,
            binding.seekTxt,
            binding.seekTargetTxt
        )
        gestureDetector.setListener(object : PlayerTouchController.GestureCallback {
            // A single tap toggles the controller; showing it restarts the three-second auto-hide.
            override fun onSingleTapConfirmed() {
                if (binding.controllerRoot.isShowing()) {

                    binding.controllerRoot.hide()

                } else {

                    showControllerTemporarily()
                }
            }

            override fun onDoubleTap() {

                if (playerManager.isPlaying()) {

                    playerManager.pause()
                } else {

                    playerManager.play()
                }
            }

        })

        binding.gestureView.setOnTouchListener(gestureDetector)
    }

    private fun showControllerTemporarily() {
        binding.controllerRoot.show()
        binding.controllerRoot.removeCallbacks(hideControllerRunnable)
        binding.controllerRoot.postDelayed(hideControllerRunnable, 3000)
    }

    /**
     * Reached from the controller's speed button in fullscreen only.
     */
    private fun showSpeedDialog() {

        SpeedSelectDialog(this, speedList, playbackSpeed) {

            setPlaybackSpeed(it)

        }.show()
    }

    /**
     * The "more" dialog gets the current speed, the speed list and the player; a chosen speed goes
     * through setPlaybackSpeed.
     */
    fun showSpeedSelector() {

        PlayerMoreDialog(this, playbackSpeed, speedList, playerManager, {

            setPlaybackSpeed(it)

        }, {
        }).show()
    }

    /**
     * Calling it again while the overlay is shown does nothing, so a second call cannot overwrite
     * resumePlayPending with false after the first paused playback.
     */
    fun showTimeExpired() {
        if (binding.layoutTimeExpired.visibility == View.VISIBLE) return
        // Remember whether we should resume on dismiss.
        resumePlayPending = playerManager.isPlaying()
        playerManager.pause()
        binding.controllerRoot.hide()
        binding.controllerRoot.removeCallbacks(hideControllerRunnable)
        binding.layoutTimeExpired.visibility = View.VISIBLE
    }


    /**
     * Does nothing if the overlay is already hidden.
     */
    fun hideTimeExpired() {
        if (binding.layoutTimeExpired.visibility != View.VISIBLE) return
        binding.layoutTimeExpired.visibility = View.GONE
        if (playerManager.getUrl().isBlank()) {
            // Opening from non-playing state: auto-start the episode immediately.
            resumePlayPending = false
            if (episodes.isNotEmpty()) {
                playCurrentEpisode()
            }
            return
        }
        // Resume playback (respect previous play/pause state).
        if (resumePlayPending) {
            playerManager.play()
        }
        resumePlayPending = false
    }

    private fun observeWatchTime() {

        // VIP users skip both the observer and the initial check.
        if (!AppSession.getApp().isVip()) {

            lifecycleScope.launch {
                // Expiry and restoration are collected only while the activity is at least STARTED.
                // The direct check below covers a state that was already expired before collection began.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    WatchTimeObserver(this@PlayerVideoActivity).observe()
                }
            }

            if (WatchTimeManager2.isWatching()) {
                showTimeExpired()
            }
        }
    }

    /**
     * Expiry and restoration hooks that map onto the overlay's show and hide.
     */
    fun onWatchExpired() = showTimeExpired()

    fun onWatchRestored() = hideTimeExpired()

    /**
     * Reuses one dialog and only updates its message, so repeated calls never stack dialogs.
     */
    fun showLoading(message: String = "加载中...") {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, message)
        } else {
            loadingDialog?.setMessage(message)
        }
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    private fun showSpeedDialogIfFullscreen() {
        if (fullscreen) {
            showSpeedDialog()
        }
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Matches the back callback: fullscreen exits first, and only portrait closes the activity.
     */
    private fun handleBack() {
        if (fullscreen) {
            toggleFullscreen()
        } else {
            finish()
        }
    }


    /**
     * Draws under the system bars and hides them; a swipe brings them back briefly.
     */
    private fun enterFullscreenInsets() {

        WindowCompat.setDecorFitsSystemWindows(window, false)

        val controller = WindowCompat.getInsetsController(window, window.decorView)

        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }


    /**
     * In portrait the top status-bar inset becomes the video container's top margin; in fullscreen
     * it is zero. The cast requires the container's parent to be a LinearLayout.
     */
    override fun onInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {

        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = false

        Logger.debug("initView", "topbar:$top")

        (binding.flVideoContainer.layoutParams as LinearLayout.LayoutParams).let {

            if (fullscreen) {

                it.topMargin = 0

            } else {
                it.topMargin = top
            }

            binding.flVideoContainer.layoutParams = it
        }

    }


    /**
     * Re-derives fullscreen and the container height from the new orientation, but leaves window
     * flags and system bars alone. Returning to portrait opens any ad the user requested from
     * fullscreen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        fullscreen = isLandscape

        val layoutParams = binding.flVideoContainer.layoutParams
        layoutParams.height = if (isLandscape) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                240f,
                android.content.res.Resources.getSystem().displayMetrics
            ).toInt()
        }

        binding.flVideoContainer.layoutParams = layoutParams

        binding.controllerRoot.setFullscreen(isLandscape)

        // Open the ad requested in fullscreen once the portrait layout is in place.
        if (!isLandscape && resumeFullscreenPending) {
            resumeFullscreenPending = false
            window.decorView.post {
                showAdForTime()
            }
        }
    }

    /**
     * Polling and posted runnables are removed before the player is released, since the poller and
     * hiders touch the player and its views.
     */
    override fun onDestroy() {
        stopPositionPolling()
        dismissLoading()
        loadingDialog = null

        binding.controllerRoot.removeCallbacks(hideControllerRunnable)
        binding.layoutDisclaimer.removeCallbacks(disclaimerHider)

        playerManager.release()
        super.onDestroy()

    }

    /**
     * Stops polling and pauses. A position above zero that differs from the last one reported is
     * sent as watch history, if a user and an episode URL exist.
     */
    override fun onPause() {
        super.onPause()
        stopPositionPolling()
        playerManager.pause()
        hideBuffering()

        val currentPosition = playerManager.getCurrentPosition()
        val duration = playerManager.getDuration()

        if (currentPosition > 0 && currentPosition != lastReportedPosition) {
            lastReportedPosition = currentPosition

            AppSession.getApp().getUserInfo()?.let {
                val url = currentUrl
                if (url != null && url != "") {
                    viewModel.reportWatchHistory(
                        it.userId, siteId, filmName, imgUrl, url,
                        currentPosition, duration
                    )
                }
            }

            Logger.debug("onPause", "currentPosition:$currentPosition---duration:$duration")
        }
    }

    /**
     * Restarts polling only once the player exists.
     */
    override fun onResume() {
        super.onResume()
        if (::playerManager.isInitialized) {
            startPositionPolling()
        }
    }

    /**
     * A second call while polling is on does nothing. The -1 baseline and fresh timestamp mean the
     * first tick just records the position.
     */
    fun startPositionPolling() {

        if (positionPolling) return

        positionPolling = true

        lastObservedPosition = -1L

        lastInteractionTime = SystemClock.elapsedRealtime()

        binding.root.removeCallbacks(positionPoller)

        binding.root.post(positionPoller)
    }

    fun stopPositionPolling() {
        positionPolling = false
        binding.root.removeCallbacks(positionPoller)
    }

    /**
     * Takes the current position and time as a new baseline, so the next stall is measured from
     * now.
     */
    private fun resetStallTracking() {
        if (!::playerManager.isInitialized) return
        lastObservedPosition = playerManager.getExoPlayer().currentPosition
        lastInteractionTime = SystemClock.elapsedRealtime()
    }

    /**
     * Shows the spinner only while playback is wanted, the user is not scrubbing, playback has not
     * ended and the position has stayed put for at least 1500 ms. For example, a position frozen
     * from time T shows the spinner on the tick at T+1500 or later. With the timeout panel
     * showing, the spinner is kept hidden.
     */
    fun checkStall() {

        if (isFinishing || isDestroyed) return

        if (binding.timeoutLayout.isVisible) {

            hideBuffering()

            return
        }

        // Updates the buffered amount on every tick, before any early return below.
        binding.controllerRoot.setBufferedPercentage(playerManager.getBufferedPercentage())

        val player = playerManager.getExoPlayer()

        val now = SystemClock.elapsedRealtime()
        val currentPosition = player.currentPosition

        if (!player.playWhenReady) {
            // user-paused; no buffering indicator
            lastInteractionTime = now
            hideBuffering()
            return
        }

        if (dragging) {
            // user scrubbing; no buffering indicator
            lastInteractionTime = now
            hideBuffering()
            return
        }

        if (player.playbackState == Player.STATE_ENDED) {

            hideBuffering()
            return
        }

        if (currentPosition != lastObservedPosition) {
            lastObservedPosition = currentPosition
            lastInteractionTime = now
            hideBuffering()
            return
        }

        val stalledMs = now - lastInteractionTime

        if (stalledMs >= stallTimeoutMs) {
            showBuffering()
        }
    }

    fun showBuffering() {

        if (binding.loadingView.visibility != View.VISIBLE) {
            binding.loadingView.visibility = View.VISIBLE
        }

    }

    fun hideBuffering() {

        if (binding.loadingView.visibility == View.GONE) return

        binding.loadingView.visibility = View.GONE
    }

    /**
     * Connection failures, connection timeouts and a SocketTimeoutException cause count as
     * retryable.
     */
    fun isRetryableError(error: PlaybackException): Boolean {

        if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
            error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT) {

            return true
        }

        if (error.cause is SocketTimeoutException) {
            return true
        }

        return false
    }


    /**
     * Shows the panel with the given text; it stays until hideTimeout is called by ready, playing,
     * retry or switch line.
     */
    fun showTimeoutTip(tip: String = "视频加载超时，请检查网络") {

        binding.tvTimeoutTip.text = tip

        binding.timeoutLayout.visibility = View.VISIBLE
    }

    fun hideTimeout() {

        if (binding.timeoutLayout.visibility == View.VISIBLE) {
            binding.timeoutLayout.visibility = View.GONE
        }
    }

    private fun hideDisclaimer() {
        binding.layoutDisclaimer.visibility = View.GONE
        binding.layoutDisclaimer.alpha = 1f
    }

    /**
     * Resets the counters so the next episode or reload gets its own single watch-history report.
     */
    fun resetPlaybackState() {
        watchTimeReported = false
        accumulatedSeek = 0L
        seekBasePosition = 0L
    }

    /**
     * Steps to the next source and wraps around; for example, with three sources index 2 goes to
     * 0. With one source or none, it only shows a toast.
     */
    fun switchLine() {
        if (sourceEntities.size <= 1) {
            showToast(this, "没有其他线路可切换")
            return
        }
        val nextIndex = (selectedSourceIndex + 1) % sourceEntities.size
        val entity = sourceEntities[nextIndex]
        sourceAdapter.selectPosition(nextIndex)
        selectedSourceIndex = nextIndex
        currentSourceName = entity.name
        loadSourceEpisodes(currentSourceName)
    }

    /**
     * A source with no episodes shows a toast and keeps the current list. Otherwise episodes are
     * replaced and renumbered 1..n, changing the entities shared with episodesBySource, and
     * currentEpisodeIndex plays. An index past the new list's end finds no entity, which shows the
     * empty-address toast.
     */
    fun loadSourceEpisodes(sourceName: String) {
        val sourceEpisodes = episodesBySource[sourceName] ?: emptyList()
        if (sourceEpisodes.isEmpty()) {
            showToast(this, "该源暂无剧集")
            return
        }

        episodes.clear()
        episodes.addAll(sourceEpisodes)
        episodes.forEachIndexed { index, episode ->
            if (currentEpisodeIndex == index) {
                currentEpisodeIndex = index
            }

            episode.episode = index + 1

        }

        syncEpisodeChecks()
        refreshVisibleEpisodes()

        playCurrentEpisode()
    }

    /**
     * At the last episode, a toast is shown instead of playing.
     */
    fun playNextEpisode() {
        val nextIndex = currentEpisodeIndex + 1
        if (nextIndex in episodes.indices) {
            selectEpisode(nextIndex)
        } else {
            Toast.makeText(this, "已经是最后一集了", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Undoes enterFullscreenInsets: layout fits the system windows again and the bars are shown.
     */
    fun showSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.show(WindowInsetsCompat.Type.systemBars())
    }
}
