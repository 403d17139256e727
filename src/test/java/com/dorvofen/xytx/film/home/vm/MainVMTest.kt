package com.dorvofen.xytx.film.home.vm

import app.di.FilmApi
import app.json.ApiClient
import app.playback.events.AppEventHubs
import com.dorvofen.xytx.film.home.repo.MainRepo
import com.dorvofen.xytx.film.widget.watch.WatchTimeManager2
import com.google.gson.Gson
import filmstub.FilmServerRule
import filmstub.runUntil
import filmstub.setNetworkValidated
import filmstub.signIn
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** MainVM's watch time against the server stand-in: the countdown takes the server's time, a reward adds 40 minutes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = app.BaseApplication::class)
class MainVMTest {
    @get:Rule val server = FilmServerRule()

    private fun call(path: String, body: String, token: String = ""): JSONObject {
        val c = URL(server.server().apiBase() + "business/api/app/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer $token")
        c.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(c.inputStream.use { it.readBytes().decodeToString() })
    }

    @Test
    fun countdownTakesTheServersTimeAndARewardAdds40Minutes() {
        val app = RuntimeEnvironment.getApplication()
        setNetworkValidated()
        val token = signIn(server.server())["token"].asString
        // The user already earned 40 minutes elsewhere (e.g. in the player): the server holds them.
        call("film/awardViewing", """{"adCode":"x","adBehavior":"reward","time":40}""", token)
        WatchTimeManager2.restore(app)

        // A fresh client: the process-wide one keeps the base URL of the first server it met.
        val vm = MainVM(MainRepo(ApiClient().getService<FilmApi>(FilmApi::class.java)!!, Gson()), AppEventHubs())
        vm.loadLookTime()
        runUntil(50, 5) { vm.lookTime.value > 0 }
        assertTrue(vm.lookTime.value in 2390L..2400L)
        assertTrue(WatchTimeManager2.getRemainingSeconds() in 2390L..2400L)

        vm.addWatchTime("stub_reward", "reward", 40)
        runUntil(50, 5) { vm.lookTime.value > 2400 }
        assertTrue(vm.lookTime.value in 4790L..4800L)
        assertTrue(WatchTimeManager2.getRemainingSeconds() in 4790L..4800L)
    }
}
