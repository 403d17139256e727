/*
 * Both tests that need playback first grant 600 seconds through WatchTimeManager2.addBonusSeconds.
 * The out-of-time test instead moves the clock an hour before opening. The config lists the watch
 * package as instrumented, so Robolectric instruments the classes in that package. The open helper
 * builds the intent from the server's base URL and hands the created, not yet started, activity to
 * a callback, so a test can attach player listeners before the first episode loads. Setup marks
 * the network validated, signs in under a named account and saves a user with riskFlag 0 from the
 * returned userId.
 */
package com.dorvofen.xytx.film.player

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import app.di.AppGlobals
import com.dorvofen.xytx.film.ViewIds
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.bean.FilmDetailsEntity
import com.dorvofen.xytx.film.bean.PlayerSourceEntity
import com.dorvofen.xytx.film.bean.UserInfo
import com.dorvofen.xytx.film.widget.watch.WatchTimeManager2
import filmstub.FilmServerRule
import filmstub.openMainTab
import filmstub.rowShown
import filmstub.setNetworkValidated
import filmstub.signIn
import filmstub.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/**
 * The player opened as SearchActivity opens it (film_html_link, film_id, film_name, film_site_id), against the
 * server stand-in: details bound, the first episode's play URL handed to the player, and the watch-time lock
 * (out of time -> overlay, URL not loaded; reward ad -> MainActivity's +40 minutes -> overlay closed, episode played).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XYFilmApp::class, instrumentedPackages = ["com.dorvofen.xytx.film.widget.watch"])
class PlayerVideoActivityTest {

    @get:Rule
    val server = FilmServerRule()

    @Before
    fun setUp() {
        setNetworkValidated()
        // The sign-in result is read as a JSON object, and its userId member becomes the saved
        // user's id.
        val init = signIn(server.server(), "player-activity")
        AppGlobals.app.saveUserInfo(UserInfo(userId = init["userId"].asString, riskFlag = 0))
    }

    private fun open(id: String = "101", name: String = "星港追击", created: (PlayerVideoActivity) -> Unit = {}): PlayerVideoActivity {
        // Removing the "api/" suffix turns the API base into the server root. For example,
        // ".../api/" becomes ".../site/1/film/101".
        val link = server.server().apiBase().removeSuffix("api/") + "site/1/film/$id"
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerVideoActivity::class.java)
            .putExtra("film_html_link", link).putExtra("film_id", id)
            .putExtra("film_name", name).putExtra("film_site_id", "1")
        // The controller is only created here. The callback therefore runs after onCreate but
        // before start, when the first episode is loaded.
        val controller = Robolectric.buildActivity(PlayerVideoActivity::class.java, intent).create()
        created(controller.get())
        return controller.start().postCreate(null).resume().visible().get()
    }

    /**
     * Same layout-then-click step as in the chooser tests, on a 1000 by 1000 area, so the row's
     * view holder exists before the click.
     */
    private fun click(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun openingFromASearchResultShowsTheFilmAndPlaysTheFirstEpisode() {
        // Ten minutes of bonus time, so the watch-time lock does not block the first episode.
        WatchTimeManager2.addBonusSeconds(600)
        val activity = open()
        // The URL stays empty until the details load and the first episode is handed to the
        // player.
        waitFor { activity.playerManager.getUrl().isNotEmpty() }
        assertEquals("星港追击", activity.binding.tvVideoName.text.toString())
        // Film 101 has one source and one episode on this server.
        assertEquals(1, activity.binding.rvPlayerCloudSource.adapter!!.itemCount)
        assertEquals(1, activity.binding.rvEpisode.adapter!!.itemCount)
        assertTrue(activity.playerManager.getUrl().contains("/media/"))
        val lists = listOf(activity.binding.rvEpisode, activity.binding.rvPlayerCloudSource, activity.binding.rvRecommend)
        waitFor(10, "episode, source and recommendation rows shown") { lists.all { it.rowShown(0) } }
        // Details whose sources all lack a name keep the film's lists, with a toast.
        activity.bindFilmDetails(FilmDetailsEntity(name = "星港追击", sources = listOf(PlayerSourceEntity())))
        // The toast uses a custom view, and its message is read from tv_toast_content.
        assertEquals("暂无播放源", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_content).text.toString())
    }

    @Test
    fun theControllerAndTheSourceListActOnThePlayer() {
        WatchTimeManager2.addBonusSeconds(600)
        // The 2 s stand-in file plays out at once under Robolectric, and an ended episode moves on to the next one:
        // each episode is held paused as it is loaded (from the first, which loads once the activity starts),
        // until the play/pause steps.
        var hold = true
        val activity = open("201", "长安夜话") { created ->
            val player = created.playerManager.getExoPlayer()
            player.addListener(object : Player.Listener {
                // While hold is true, any change to playWhenReady=true is immediately undone by a
                // pause. Without this, an ended episode would move on to the next one.
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) { if (playWhenReady && hold) player.pause() }
            })
        }
        // The paths below follow source index, then episode number: "0/1.wav" is source 0, episode
        // 1.
        val media = server.server().apiBase().removeSuffix("api/") + "media/1/201/"
        val exo = activity.playerManager.getExoPlayer()
        val controller = activity.binding.controllerRoot
        fun loaded(path: String) = waitFor { activity.playerManager.getUrl() == media + path }
        loaded("0/1.wav")
        // The next button moves from episode 1 to episode 2 on the same source.
        controller.findViewById<View>(ViewIds.btn_next_landscape).performClick()
        loaded("0/2.wav")
        // the second source (备用线路) keeps the episode
        click(activity.binding.rvPlayerCloudSource, 1)
        loaded("1/2.wav")
        // the more sheet's first speed, "0.5f"
        controller.findViewById<View>(ViewIds.btn_more).performClick()
        // Row 0 of the speed list in the newest dialog.
        click(ShadowDialog.getLatestDialog().findViewById(ViewIds.rv_speed), 0)
        assertEquals(0.5f, exo.playbackParameters.speed)
        assertEquals("0.5x", controller.findViewById<TextView>(ViewIds.btn_speed).text.toString())
        controller.findViewById<View>(ViewIds.btn_fullscreen).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // Fullscreen requests landscape and stretches the video container to MATCH_PARENT height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.binding.flVideoContainer.layoutParams.height)
        // Released so that the play/pause steps below are not undone by the listener.
        hold = false
        // Play/pause is tested only once the player is READY, so isPlaying can become true.
        waitFor(10) { exo.playbackState == Player.STATE_READY }
        controller.findViewById<View>(ViewIds.btn_play_pause).performClick()
        assertTrue(exo.isPlaying)
        controller.findViewById<View>(ViewIds.btn_play_pause).performClick()
        // The second tap pauses. playWhenReady is checked because isPlaying is already false once
        // play is not wanted.
        assertFalse(exo.playWhenReady)
    }

    @Test
    fun outOfTimeShowsTheOverlayAndTheRewardGivesPlaybackBack() {
        // MainActivity, under the player, grants its 5-minute bonus and turns the player's reward into the server's +40 minutes.
        openMainTab(0)
        // The clock moves one hour ahead before the player opens, so the test sees the out-of-time
        // state.
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        val activity = open()
        // Waits for the overlay to have height and for its button to be on screen.
        waitFor(what = "the out-of-time overlay's button") { activity.binding.layoutTimeExpired.height > 0 && activity.binding.btnWatchAdForTime.isShown }
        // While locked, no URL is handed to the player.
        assertEquals("", activity.playerManager.getUrl())
        activity.binding.btnWatchAdForTime.performClick()
        // Five seconds of idle time for the reward flow, before polling for the episode URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitFor { activity.playerManager.getUrl().isNotEmpty() }
        assertEquals(View.GONE, activity.binding.layoutTimeExpired.visibility)
    }
}
