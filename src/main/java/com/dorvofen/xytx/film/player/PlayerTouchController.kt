/*
 * A View.OnTouchListener that first passes each event to a GestureDetector for single and double
 * taps, then sorts a drag that moves past 20 px into one of three modes. A vertical drag sets
 * brightness when it starts on the left half of the view and volume when it starts on the right; a
 * horizontal drag seeks. ACTION_DOWN saves the starting brightness, volume, position and duration,
 * and each move works out a new value from those saved values plus the total distance moved since
 * the down point. Brightness and volume are applied while the finger moves. Seeking is only
 * previewed in seekOverlay and is sent to the player on UP or CANCEL.
 */
package com.dorvofen.xytx.film.player

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.VideoPlayer

/**
 * 播放器手势控制器
 * 负责处理左右滑动调节进度、左侧上下滑动调节亮度、右侧上下滑动调节音量以及点击手势。
 *
 *
 * 手势交互说明：
 *  - 左侧垂直滑动：调节屏幕亮度
 *  - 右侧垂直滑动：调节系统音量
 *  - 左右水平滑动：跳转播放进度
 *  - 单击/双击：分发给手势回调
 *
 *
 * 主要功能：
 *  1. 水平滑动跳转进度
 *  2. 垂直滑动调节亮度/音量
 *  3. 单击/双击事件分发
 *  4. 手势提示层管理
 *  5. 实时时间预览
 */
class PlayerTouchController(
    private val activity: Activity,
    private val playerControl: VideoPlayer,
    private val brightnessOverlay: View,
    private val brightnessText: TextView,
    private val volumeOverlay: View,
    private val volumeText: TextView,
    private val seekOverlay: View,
    private val seekText: TextView,
    private val timeText: TextView
) : View.OnTouchListener {

    /**
     * Tap callbacks reach the listener only through the GestureDetector.
     */
    interface GestureCallback {
        fun onDoubleTap()
        fun onSingleTapConfirmed()
    }

    private val audioManager: AudioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Read once at construction and used to scale drag distance into volume steps.
     */
    private val maxVolume: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    // 触摸状态变量
    private var downX = 0f
    private var downY = 0f
    /**
     * lastX and lastY hold the position of the last handled move. The release step uses lastX
     * rather than the UP event's x, so the final seek matches the last preview shown.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var scrolling = false
    private var scrollMode = 0  // 0=无, 1=亮度, 2=音量, 3=进度

    // 初始值
    private var startBrightness = 0f
    private var startVolume = 0
    private var startPosition: Long = 0
    private var durationMs: Long = 0

    /**
     * Measured in raw pixels, because it is compared directly with event coordinates.
     */
    private val touchSlop = 20
    private var listener: GestureCallback? = null
    fun setListener(listener: GestureCallback?) { this.listener = listener }

    private val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true lets the detector keep following the touch sequence, so the tap callbacks
        // can fire.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // The detector confirms a single tap only after the double-tap timeout passes with no
        // second tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onSingleTapConfirmed()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener?.onDoubleTap()
            return true
        }
    })


    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // 双击/单击检测
        gestureDetector.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = downX
                lastY = downY
                // 记录初始值
                startBrightness = screenBrightness
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                startPosition = playerControl.getCurrentPosition()
                // An unknown (negative) duration becomes 0, which turns off both the seek preview
                // and the final seek.
                durationMs = playerControl.getDuration().coerceAtLeast(0L)
                scrollMode = 0
                scrolling = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY

                // 判定方向
                if (!scrolling && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    scrolling = true
                    if (abs(dx) > abs(dy)) {
                        scrollMode = 3 // 水平：进度
                    } else {
                        // The side is chosen from where the finger first went down, not from where
                        // it is now.
                        scrollMode = if (downX < v.width / 2f) 1 else 2 // 左=亮度, 右=音量
                    }
                }

                if (scrolling) {
                    when (scrollMode) {
                        1 -> adjustBrightness(dy, v.height)
                        2 -> adjustVolume(dy, v.height)
                        3 -> adjustSeek(dx, v.width)
                    }
                    lastX = event.x
                    lastY = event.y
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Uses the same formula as adjustSeek. Example: width 1000, a 200 px drag and
                // duration 600000 give a ratio of 0.2, so the seek goes 60000 ms past
                // startPosition.
                if (scrollMode == 3) {
                    // 手势结束后正式执行跳转
                    if (durationMs > 0) {
                        val moveRatio = (lastX - downX) / v.width
                        val target = startPosition + (moveRatio * durationMs * 0.5f).toLong()
                        val seekPos = target.coerceIn(0L, durationMs)
                        playerControl.seekTo(seekPos)
                    }
                }
                // 隐藏所有 HUD
                brightnessOverlay.visibility = View.GONE
                volumeOverlay.visibility = View.GONE
                seekOverlay.visibility = View.GONE
                scrolling = false
                scrollMode = 0
            }
        }
        // Always consumes the event, so the touched view does not get its own click handling.
        return true
    }

    /** 获取当前窗口的亮度值（范围 0.0~1.0）。如果未设置则返回默认值 0.5。 */
    private val screenBrightness: Float
        get() {
            val lp = activity.window.attributes
            // A negative window brightness means the window follows the system setting; 0.5 is
            // then used as the starting point.
            return if (lp.screenBrightness < 0) 0.5f else lp.screenBrightness
        }

    /** 根据垂直滑动距离调整亮度。 */
    private fun adjustBrightness(dy: Float, viewH: Int) {
        // dy is negated so an upward drag (negative dy) raises brightness; a drag of the full view
        // height moves it by 1.0. The lower bound is 0.01, not 0.
        val delta = -dy / viewH
        val newB = (startBrightness + delta).coerceIn(0.01f, 1f)
        val lp = activity.window.attributes
        lp.screenBrightness = newB
        // The attributes are assigned back to the window so the new brightness takes effect.
        activity.window.attributes = lp

        val percent = (newB * 100).roundToInt()
        brightnessText.text = percent.toString() + "%"
        brightnessOverlay.visibility = View.VISIBLE
    }

    /** 根据垂直滑动距离调整音量。 */
    private fun adjustVolume(dy: Float, viewH: Int) {
        // Example: maxVolume 15, view height 1000 and a 200 px upward drag add 3 steps. Flags of 0
        // show no system volume UI.
        val delta = (-dy / viewH) * maxVolume
        val newV = (startVolume + delta).roundToInt().coerceIn(0, maxVolume)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newV, 0)
        val percent = (newV * 100f / maxVolume).roundToInt()
        volumeText.text = percent.toString() + "%"
        volumeOverlay.visibility = View.VISIBLE
    }

    /** 根据水平滑动距离调整播放进度。 */
    private fun adjustSeek(dx: Float, viewW: Int) {
        if (durationMs <= 0) return
        val moveRatio = dx / viewW
        // 滑动 100% 屏幕宽约跳 50% 进度
        val target = startPosition + (moveRatio * durationMs * 0.5f).toLong()
        val seekPos = target.coerceIn(0L, durationMs)
        // Integer division truncates toward zero. Example: -1500 ms shows "-1s", while -500 ms
        // gives 0 and shows "+0s".
        val deltaSec = (seekPos - startPosition) / 1000
        val sign = if (deltaSec >= 0) "+" else "-"
        seekText.text = sign + abs(deltaSec).toString() + "s"
        timeText.text = formatTime(seekPos) + " / " + formatTime(durationMs)
        seekOverlay.visibility = View.VISIBLE
        // 注意：进度实际跳转在手势结束 (ACTION_UP) 时执行
    }

    /**
     * 将毫秒转换为 "分:秒" 或 "时:分:秒" 格式
     */
    private fun formatTime(ms: Long): String {
        // Example: 3725000 ms gives "1:02:05" and 65000 ms gives "01:05". Zero or negative input
        // gives "00:00".
        if (ms <= 0) return "00:00"
        val seconds = ms / 1000
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60
        return if (h > 0) {
            String.format("%d:%02d:%02d", h, m, s)
        } else {
            String.format("%02d:%02d", m, s)
        }
    }
}
