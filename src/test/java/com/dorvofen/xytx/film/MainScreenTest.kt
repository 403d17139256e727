/*
 * Tests MainActivity for a user who has just signed in to FilmServerRule's server. signIn() keeps
 * the token before each test. call() uses it to post JSON straight to the server's app API, which
 * stands for actions taken outside the screen under test, such as reporting rewarded views. The
 * tests cover four things: the bottom bar keeping its tab across recreation; the VIP and ad-free
 * flags following the server's privilege; the task page's count rising after a reward click; and
 * interstitial reports arriving at the server's interval only while the activity is in the
 * foreground.
 */
package com.dorvofen.xytx.film

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.AppGlobals
import app.di.DeviceInfo2
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.home.vm.MainVM
import filmstub.FilmServerRule
import filmstub.openMainTab
import filmstub.runUntil
import filmstub.setNetworkValidated
import filmstub.signIn
import java.net.HttpURLConnection
import java.net.URL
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** MainActivity as a signed-in user of the server stand-in sees it (each test is a new user). */
@RunWith(RobolectricTestRunner::class)
@Config(application = XYFilmApp::class)
class MainScreenTest {
    @get:Rule val server = FilmServerRule()

    private lateinit var token: String

    @Before
    fun signIn() {
        setNetworkValidated()
        token = signIn(server.server())["token"].asString
    }

    /**
     * For example, path "free/report" posts to apiBase + "business/api/app/free/report". The whole
     * body is read as UTF-8, and an error status makes inputStream throw IOException.
     */
    private fun call(path: String, body: String): String {
        val c = URL(server.server().apiBase() + "business/api/app/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Bearer " + (if (::token.isInitialized) token else ""))
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { it.readBytes().decodeToString() }
    }

    private fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Scoped to the activity, so this returns the same MainVM instance the activity uses.
     */
    private fun mainVM(activity: MainActivity) = ViewModelProvider(activity)[MainVM::class.java]


    @Test
    fun fourTabsSwitchAndTheChoiceSurvivesRecreation() {
        val controller = start()
        // The bottom bar's second child is the RecyclerView holding the tab items.
        val tabs = controller.get().binding.bottomBarView.getChildAt(1) as RecyclerView
        assertEquals(4, tabs.adapter!!.itemCount)
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("home")!!.isVisible)
        tabs.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Idling runs the fragment transaction the click posted, so the choice is in effect before
        // recreation.
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        val fm = controller.get().supportFragmentManager
        // After recreate() the selection comes back as position 2, with its fragment shown and
        // home hidden.
        assertEquals(2, controller.get().binding.bottomBarView.currentPosition)
        assertTrue(fm.findFragmentByTag("task_free")!!.isVisible)
        assertTrue(fm.findFragmentByTag("home")!!.isHidden)
    }

    @Test
    fun privilegeAndAdFreeFlagsFollowTheServer() {
        // Opening the task tab causes the privilege to load; the test waits until a value arrives.
        val vm = mainVM(openMainTab(2).first)
        runUntil(50, 5) { vm.privilege.value != null }
        assertFalse(AppGlobals.getInstance().isVip())
        assertFalse(AppGlobals.app.adDisabled)
        // Five rewarded views (the stand-in's target) activate the privilege and its ad-free time.
        repeat(5) { call("free/report", """{"adCode":"1002","adBehavior":"reward"}""") }
        vm.loadCurrentPrivilege()
        runUntil(50, 5) { vm.privilege.value?.data?.currentCount == 5 }
        // Runs main-thread work posted by the privilege update before the global flags are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppGlobals.getInstance().isVip())
        assertTrue(AppGlobals.app.adDisabled)
    }

    @Test
    fun taskPageCountsARewardedAd() {
        val task = openMainTab(2).second.requireView()
        fun count() = task.findViewById<TextView>(R.id.tv_ad_count).text.toString()
        // The count starts at zero of five for a new user.
        runUntil(50, 5) { count() == "今日已看0/5" }
        // The click gate counts from boot; the test clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // getGlobalVisibleRect returns true only when part of the view is on screen, so the rules
        // text is checked as visible.
        assertTrue("count, button and rules on screen", task.findViewById<View>(R.id.tv_rule).getGlobalVisibleRect(Rect()))
        task.findViewById<View>(R.id.tv_get_time).performClick()
        runUntil(50, 5) { count() == "今日已看1/5" }
        assertEquals("今日已看1/5", count())
    }

    @Test
    fun interstitialsAtTheServersIntervalInTheForegroundOnly() {
        // Set before the activity starts and set back to "0" at the end.
        DeviceInfo2.setDeviceId("30")
        val controller = start()
        val looper = shadowOf(Looper.getMainLooper())
        // Polls the server's "advert" count every 300 ms of real time while idling the looper, and
        // returns once two reads in a row agree; starting from -1 forces at least two reads.
        fun reports(): Int {
            // Reports go out on IO threads: wait until the count settles.
            var last = -1
            while (true) {
                Thread.sleep(300)
                looper.idle()
                val now = server.server().kept("advert")
                if (now == last) return now
                last = now
            }
        }
        looper.idleFor(Duration.ofSeconds(5)) // the interstitial 2 s after start, shown and closed
        val afterStart = reports()
        // 30 s of looper time reaches the next interstitial, so the count must grow.
        looper.idleFor(Duration.ofSeconds(30))
        val afterInterval = reports()
        assertTrue(afterInterval > afterStart)
        controller.pause().stop()
        // Two minutes in the background must add no reports.
        looper.idleFor(Duration.ofSeconds(120))
        assertEquals(afterInterval, reports())
        controller.start().resume()
        // After coming back to the front, a new interstitial follows within 5 s.
        looper.idleFor(Duration.ofSeconds(5))
        assertTrue(reports() > afterInterval)
        controller.pause().stop().destroy() // stops the scheduler
        DeviceInfo2.setDeviceId("0")
    }
}
