package com.dorvofen.xytx.film.player.vm

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.di.FilmApi
import app.json.ApiClient
import app.util2.MmkvStore
import com.dorvofen.xytx.film.player.repo.PlayerRepo
import com.google.gson.Gson
import filmstub.FilmServerRule
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The player's ViewModel against the server stand-in: film page -> report/html (details), episode page ->
 * report/playing (play URL), collect toggles, watch-history report, recommendations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = app.BaseApplication::class)
class PlayerVideoVMTest {

    @get:Rule
    val server = FilmServerRule()

    private lateinit var api: FilmApi
    private lateinit var vm: PlayerVideoVM
    private lateinit var userId: String
    private val filmLink get() = server.server().apiBase().removeSuffix("api/") + "site/1/film/101"

    @Before
    fun setUp() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // A fresh client reads the stand-in's base URL of this test.
        api = ApiClient().getService<FilmApi>(FilmApi::class.java)!!
        val init = runBlocking {
            api.initApp("""{"deviceCode":"player-test","appCode":"1002"}""".toRequestBody("application/json".toMediaType())).data!!
        }
        MmkvStore.putString("APP_TOKEN", init.token)
        userId = init.userId
        vm = PlayerVideoVM(PlayerRepo(api, Gson()))
    }

    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value within 10 s")
    }

    @Test
    fun detailsThenFirstEpisodePlayUrl() {
        vm.visitWebpage(filmLink, "星港追击", "1")
        val film = await { vm.filmDetailsState.value }
        assertEquals("星港追击", film.name)
        assertEquals(listOf("高清线路"), film.sources.map { it.source })
        val episode = film.sources.first().episodes.first()
        vm.visitPlayPage(episode.url, "1")
        val url = await { vm.playUrlState.value.playingUrl.ifEmpty { null } }
        assertTrue(url, url.contains("/media/"))
    }

    @Test
    fun collectTogglesOnTheServer() {
        vm.collectionFilm(userId, 1, "1", "星港追击", "", filmLink)
        assertEquals(1L, await { vm.collectionState.value }.time)
        assertEquals(1, runBlocking { api.favorite(userId, 1, 10) }.data!!.records.size)
        vm.collectionFilm(userId, 0, "1", "星港追击", "", filmLink)
        assertEquals(0L, await { vm.collectionState.value?.takeIf { it.time == 0L } }.time)
        assertEquals(0, runBlocking { api.favorite(userId, 1, 10) }.data!!.records.size)
    }

    @Test
    fun historyReportReachesTheServer() {
        vm.reportWatchHistory(userId, "1", "星港追击", "", "$filmLink/play", 6000L, 60000L)
        val history = await { runBlocking { api.playHistory(userId, 1, 10) }.data!!.records.takeIf { it.isNotEmpty() } }
        assertEquals(6000, history.single().playPosition)
    }

    @Test
    fun recommendationsArrive() {
        vm.getRecommendFilm()
        assertEquals(8, await { vm.recommendState.value }.data.size)
    }
}
