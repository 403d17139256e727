/*
 * Tests the two player-control pieces. One test covers PlayerTouchController acting on a
 * VideoPlayer that plays a two-second WAV from a per-test server: it seeks, sets window brightness
 * and sets stream volume. The other test covers the PlayerControllerView time bar's scrub result
 * and buffered position. Both drive touches through the same helper: a down event, two moves and
 * an up event 50 ms apart. The @After step releases and clears the cache held on
 * VideoCacheManager, because that object outlives each test.
 */
package com.dorvofen.xytx.film.player

import android.app.Activity
import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.media3.ui.DefaultTimeBar
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.ViewIds
import filmstub.FilmServerRule
import filmstub.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.VideoPlayer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerControlsTest {
    @get:Rule
    val server = FilmServerRule()

    @After
    fun closeCache() {
        // The cache lives on the VideoCacheManager object and not in any test instance. It is
        // released and set to null so the next test starts without it.
        VideoCacheManager.cache?.release()
        VideoCacheManager.cache = null
    }

    @Test
    fun gesturesSeekTheMedia3PlayerAndSetBrightnessAndVolume() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val player = VideoPlayer(activity)
        // autoPlay is false so the position stays at 0 until the drag seeks.
        player.loadUrl("http://127.0.0.1:${server.server().port()}/media/1/101/0/1.wav", autoPlay = false)
        // The duration reads 2000 ms once the two-second file is prepared.
        waitFor(20) { player.getDuration() == 2000L }
        // From the assertions below: texts[0] takes the brightness percent, texts[1] the volume
        // percent, and texts[3] the time.
        val texts = List(4) { TextView(activity) }
        val overlays = List(3) { View(activity) }
        val touch = PlayerTouchController(
            activity, player, overlays[0], texts[0], overlays[1], texts[1], overlays[2], texts[2], texts[3]
        )
        // A 1000 by 500 view: horizontal drags are measured against width 1000, vertical drags
        // against height 500.
        val gestureView = View(activity).apply { layout(0, 0, 1000, 500) }

        // half the width to the right moves a quarter of the duration, committed on release
        drag(touch, gestureView, 100f, 250f, 600f, 250f)
        // 500 px is half of 1000, which moves a quarter of the 2000 ms duration: 500 ms.
        waitFor(20) { player.getCurrentPosition() == 500L }
        // 500 ms shows as 00:00, and the 2000 ms duration shows as 00:02.
        assertEquals("00:00 / 00:02", texts[3].text.toString())

        // left half, half the height up: window brightness from the 0.5 default to 1.0
        drag(touch, gestureView, 100f, 400f, 100f, 150f)
        // 250 px up is half of 500, so 0.5 + 0.5 gives 1.0, shown as 100%.
        assertEquals(1.0f, activity.window.attributes.screenBrightness)
        assertEquals("100%", texts[0].text.toString())

        // right half, half the height down: half the volume range less
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Volume starts at the maximum so the downward drag has a full range to remove.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0)
        drag(touch, gestureView, 900f, 150f, 900f, 400f)
        // Half the height down removes max / 2. For example, with max 15: 15 - 7.5 = 7.5, which
        // rounds to 8, shown as 53%.
        val expected = Math.round(max - max / 2f)
        assertEquals(expected, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("${Math.round(expected * 100f / max)}%", texts[1].text.toString())
        player.release()
    }

    @Test
    fun controllerScrubReportsThousandthsAndTheBufferedBarTakesAPercentage() {
        // The theme wrapper lets theme attributes in the controller's layout resolve on the bare
        // application context.
        val controller = PlayerControllerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val finished = mutableListOf<Int>()
        // Only onSeekFinished records anything. The other callbacks are empty because this test
        // asserts only the scrub's final progress.
        controller.setCallback(object : PlayerControllerView.ControllerCallback {
            override fun onPlayPauseClick() {}
            override fun onBackClick() {}
            override fun onSpeedClick() {}
            override fun onQualityClick() {}
            override fun onFullscreenClick() {}
            override fun onEpisodeClick() {}
            override fun onScrubStart() {}
            override fun onSeekPreview(previewProgress: Int) {}
            override fun onSeekFinished(finalProgress: Int, canceled: Boolean) { finished += finalProgress }
            override fun onNextClick() {}
            override fun onMoreClick() {}
        })
        // Position 0 of a 600 000 ms, ten-minute duration. This sets the time base that the
        // buffered percentage is applied to.
        controller.updateProgress(0, 600_000)
        // the stall poller hands the player's bufferedPercentage (0..100): 50 % of 10:00 is 5:00 on the bar
        controller.setBufferedPercentage(50)
        val bar = controller.findViewById<DefaultTimeBar>(ViewIds.time_bar)!!
        // bufferedPosition is a private field of DefaultTimeBar, read by reflection. 50% of 600
        // 000 is 300 000.
        assertEquals(300_000L, DefaultTimeBar::class.java.getDeclaredField("bufferedPosition").apply { isAccessible = true }.get(bar))

        // Measuring and laying out gives the bar a real width, so touch x positions map onto
        // progress.
        controller.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        controller.layout(0, 0, 1000, 300)
        val y = bar.height / 2f
        // One pixel inside the right padding. A drag from just inside the left edge to here ends
        // at the bar's end, reported as 1000 thousandths.
        val right = bar.width - bar.paddingRight.toFloat() - 1
        drag(bar, bar.paddingLeft.toFloat() + 1, y, right, y)
        assertEquals(listOf(1000), finished)
        // 250 thousandths of 600 000 ms is 150 000 ms, shown as 02:30.
        controller.setSeekPreview(250, 600_000)
        assertEquals("02:30", controller.findViewById<TextView>(ViewIds.tv_current)!!.text.toString())
    }

    /**
     * All four events share one downTime. The moves go to the midpoint and then the end, and every
     * event carries the same view.
     */
    private fun drag(touch: View.OnTouchListener, view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val t = SystemClock.uptimeMillis()
        touch.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
        touch.onTouch(view, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0))
        touch.onTouch(view, MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y1, 0))
        touch.onTouch(view, MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x1, y1, 0))
    }

    /**
     * Wraps the view's own onTouchEvent as a touch listener, so the same sequence can drive a
     * widget's built-in handling.
     */
    private fun drag(view: View, x0: Float, y0: Float, x1: Float, y1: Float) =
        drag({ v, e -> v.onTouchEvent(e) }, view, x0, y0, x1, y1)
}
