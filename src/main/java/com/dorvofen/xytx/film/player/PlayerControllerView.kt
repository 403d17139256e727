/*
 * A FrameLayout that inflates the player controller layout, forwards button clicks and time-bar
 * scrub events to one ControllerCallback, and exposes setters the host calls to push in playback
 * state. Scrub positions reach the callback on a 0..1000 scale worked out from durationMs, which
 * only updateProgress sets, so seek values stay 0 until a positive total has been pushed. While a
 * scrub is active, incoming progress updates change the labels but not the bar's thumb.
 * setFullscreen switches between the portrait controls and the landscape controller row.
 */
package com.dorvofen.xytx.film.player

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.TimeBar
import app.util2.Logger
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.databinding.LayoutPlayerControllerBinding

/**
 * 播放器控制层视图
 *
 * 自定义播放 UI，集成播放控制、进度条、倍速、清晰度等功能。
 *
 * 主要功能：
 * - 播放/暂停、下一集
 * - 进度条拖动、缓冲位置、倍速切换、清晰度切换
 * - 全屏切换、剧集选择
 */
@UnstableApi
class PlayerControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is only updated when a positive total arrives. toProgress and setBufferedPercentage return
     * early or do nothing while it is still 0.
     */
    private var durationMs: Long = 0
    /**
     * True from onScrubStart until onScrubStop; while set, updateProgress leaves the bar's thumb
     * where the finger holds it.
     */
    private var isScrubbing = false

    /**
     * Attached to this view as its child; it is initialised before the init block, which reads it,
     * because Kotlin runs property initialisers and init blocks in declaration order.
     */
    private val binding: LayoutPlayerControllerBinding =
        LayoutPlayerControllerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 控制层事件回调接口
     */
    interface ControllerCallback {
        fun onPlayPauseClick()
        fun onBackClick()
        fun onSpeedClick()
        fun onQualityClick()
        fun onFullscreenClick()
        fun onEpisodeClick()
        fun onScrubStart()
        // previewProgress is on the 0..1000 scale produced by toProgress.
        fun onSeekPreview(previewProgress: Int)
        // finalProgress is -1 when canceled is true, otherwise 0..1000.
        fun onSeekFinished(finalProgress: Int, canceled: Boolean)
        fun onNextClick()
        fun onMoreClick()
    }

    /**
     * 设置控制层回调
     */
    private var callback: ControllerCallback? = null
    /**
     * While the callback is null, every click and scrub event is dropped through the safe calls.
     */
    fun setCallback(callback: ControllerCallback?) { this.callback = callback }

    init {
        setupListeners()
    }

    // ===== Listener Setup =====

    private fun setupListeners() {
        binding.btnBack.setOnClickListener {
            callback?.onBackClick()
        }

        binding.btnMore.setOnClickListener {
            callback?.onMoreClick()
        }


        binding.btnPlayPause.setOnClickListener {
            callback?.onPlayPauseClick()
        }
        binding.btnNextLandscape.setOnClickListener {
            callback?.onNextClick()
        }
        binding.btnSpeed.setOnClickListener {
            callback?.onSpeedClick()
        }
        binding.btnQuality.setOnClickListener {
            callback?.onQualityClick()
        }
        binding.btnFullscreen.setOnClickListener {
            Logger.error("initController","btnFullscreen")
            callback?.onFullscreenClick()
        }

        binding.btnPlayPauseLandscape.setOnClickListener {
            callback?.onPlayPauseClick()
        }
        binding.btnNextLandscape.setOnClickListener {
            callback?.onNextClick()
        }
        binding.btnEpisode.setOnClickListener {
            callback?.onEpisodeClick()
        }

        binding.timeBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                isScrubbing = true
                callback?.onScrubStart()
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                // Example: durationMs 120000 and position 30000 give 250.
                callback?.onSeekPreview(toProgress(position))
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                isScrubbing = false
                if (canceled) {
                    // A canceled scrub reports -1 and leaves the bar as it is, so receivers can
                    // tell it apart from a real seek to 0.
                    callback?.onSeekFinished(-1, true)
                } else {
                    // Sets the thumb to the release point so it stays there until the next
                    // progress update arrives.
                    binding.timeBar.setPosition(position)
                    callback?.onSeekFinished(toProgress(position), false)
                }
            }
        })

    }

    // ===== Public methods =====


    fun updateProgress(current: Long, total: Long) {
        // A total of zero or less leaves the bar and durationMs unchanged, but both labels below
        // are still written, so an unknown total shows "00:00".
        if (total > 0) {
            durationMs = total
            binding.timeBar.setDuration(total)
            if (!isScrubbing) {
                binding.timeBar.setPosition(current)
            }
        }

        binding.tvCurrent.text = (formatTime(current))
        binding.tvTotal.text = (formatTime(total))
    }

    /**
     * progress uses the 0..1000 scale. Example: 250 with duration 120000 gives 30000 ms, shown as
     * "00:30". Only the current-time label changes, not the bar.
     */
    fun setSeekPreview(progress: Int, duration: Long) {
        val current = (progress * duration) / 1000
        binding.tvCurrent.text = (formatTime(current))
    }

    fun setBufferedPercentage(percent: Int) {
        // The percentage is turned into a position on the bar; it is ignored until a duration is known.
        val buffered = durationMs * percent / 100
        // Example: durationMs 200000 and percent 40 give 80000. A percent of 0 yields 0 and is
        // skipped.
        if (buffered > 0 && durationMs > 0) {
            binding.timeBar.setBufferedPosition(buffered)
        }
    }

    fun setTitle(title: String) {
        binding.titleTxt.text = title
    }

    fun setSpeedText(text: String) {
        binding.btnSpeed.text = text
    }

    fun setQualityText(text: String) {
        binding.btnQuality.text = text
    }

    /**
     * Both play buttons get the same icon, so whichever layout is showing matches the playback
     * state.
     */
    fun setPlaying(isPlaying: Boolean) {
        val iconRes = if (isPlaying) {
            DrawableIds.ic_pause
        } else {
            DrawableIds.ic_play
        }
        binding.btnPlayPause.setImageResource(iconRes)
        binding.btnPlayPauseLandscape.setImageResource(iconRes)
    }
    fun setFullscreen(isFullscreen: Boolean) {
        // 更新全屏/取消全屏图标
        binding.btnFullscreen.setImageResource(
            if (isFullscreen) DrawableIds.ic_fullscreen_exit else DrawableIds.ic_fullscreen
        )
        // Uses 50dp of side padding in fullscreen and 10dp otherwise, applied to the left and
        // right only; the top and bottom padding are kept.
        val right = (if (isFullscreen) 50f else 10f).dp
        binding.llProgress.setPadding(right.toInt(),binding.llProgress.paddingTop,right.toInt(),binding.llProgress.paddingBottom)
        // 横屏和竖屏控制器显示切换
        if (isFullscreen) {
            // 横屏：隐藏竖屏控制器，显示横屏控制器
            binding.btnPlayPause.visibility = GONE
            binding.btnFullscreen.visibility = GONE
            binding.llLandscapeController.visibility = VISIBLE

            // LayoutParams here resolves to FrameLayout.LayoutParams, so the cast needs topBar's
            // parent to be a FrameLayout. Reassigning the params makes the margin change take
            // effect.
            binding.btnMore.visibility = GONE
            (binding.topBar.layoutParams as LayoutParams).let { params ->
                params.topMargin = 20f.dp.toInt()
                params.leftMargin = 20f.dp.toInt()
                binding.topBar.layoutParams = params
            }
        } else {
            // 竖屏：显示竖屏控制器，隐藏横屏控制器
            (binding.topBar.layoutParams as LayoutParams).let { params ->
                params.topMargin = 0
                params.leftMargin = 0
                binding.topBar.layoutParams = params
            }
            binding.btnMore.visibility = VISIBLE
            binding.btnPlayPause.visibility = VISIBLE
            binding.btnFullscreen.visibility = VISIBLE
            binding.llLandscapeController.visibility = GONE
        }
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    /**
     * Only VISIBLE counts, so INVISIBLE also returns false.
     */
    fun isShowing(): Boolean = visibility == VISIBLE

    // ===== Private helpers =====

    private val Float.dp: Float
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

    /**
     * Example: durationMs 120000 and ms 150000 give 1250, which is clamped to 1000. An unknown
     * duration returns 0.
     */
    private fun toProgress(ms: Long): Int {
        if (durationMs <= 0L) return 0
        return ((ms * 1000) / durationMs).toInt().coerceIn(0, 1000) // 保证在 0..1000 范围内
    }

    /**
     * Example: 3725000 ms gives "1:02:05", with the hour left unpadded, and 65000 ms gives
     * "01:05". Zero or negative input gives "00:00".
     */
    private fun formatTime(ms: Long): String {
        if (ms <= 0) return "00:00"
        val s = ms / 1000
        val h = s / 3600
        val m = (s % 3600) / 60
        val sec = s % 60
        return if (h > 0) {
            "%d:%02d:%02d".format(h, m, sec)
        } else {
            "%02d:%02d".format(m, sec)
        }
    }
}
