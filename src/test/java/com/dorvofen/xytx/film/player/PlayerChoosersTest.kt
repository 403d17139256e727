/*
 * Tests the two episode choosers: EpisodeSelectDialog, a dialog panel, and EpisodeSelectDialog2, a
 * bottom sheet shown as a fragment. Both report the tapped index through a callback and move the
 * checked flag within the episode list they are given. Both get the same list, so the sheet starts
 * from the state the panel left. The host activity gets a 240-pixel FrameLayout with the
 * fl_video_container id, which is passed to EpisodeSelectDialog2.
 */
package com.dorvofen.xytx.film.player

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.ViewIds
import com.dorvofen.xytx.film.bean.VideoEpisodeEntity
import com.dorvofen.xytx.film.player.dialog.EpisodeSelectDialog
import com.dorvofen.xytx.film.player.dialog.EpisodeSelectDialog2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerChoosersTest {
    /**
     * Built as a field initialiser, so each test method gets its own set-up activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .apply {
            // the video area the episode sheet is fitted under
            setContentView(LinearLayout(this).apply { addView(FrameLayout(context).apply { id = ViewIds.fl_video_container }, -1, 240) })
        }

    @Test
    fun episodeChoosersReportThePickedEpisode() {
        // Twelve episodes numbered 1 to 12 with URLs u0 to u11. Only index 0 starts checked.
        val episodes = List(12) { VideoEpisodeEntity("", it + 1, "u$it", it == 0) }
        val picked = mutableListOf<Int>()
        // the right-side panel (fullscreen)
        val panel = EpisodeSelectDialog(activity, episodes, 0) { picked += it }
        panel.show()
        idle()
        click(panel.findViewById<RecyclerView>(ViewIds.rv_episode_right)!!, 4)
        assertEquals(listOf(4), picked)
        assertTrue(episodes[4].checked)
        assertFalse(episodes[0].checked)
        // Picking index 4 reports 4, moves the checked flag from 0 to 4, and closes the panel.
        assertFalse(panel.isShowing)

        // the bottom sheet under the video; tapping the checked episode only closes it
        val sheet = EpisodeSelectDialog2(ViewIds.fl_video_container, episodes, 4) { picked += it }
        sheet.show(activity.supportFragmentManager, "episodes")
        idle()
        click(sheet.binding.rvEpisode, 2)
        // picked collects across both choosers, so the sheet's pick is appended after the panel's
        // 4.
        assertEquals(listOf(4, 2), picked)
        assertTrue(episodes[2].checked)
        assertFalse(episodes[4].checked)
    }

    /**
     * Under Robolectric a RecyclerView creates no rows until it is measured and laid out. Without
     * this, findViewHolderForAdapterPosition returns null and the !! fails.
     */
    private fun click(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Runs all main-looper tasks already due, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
