/*
 * PlayerVideoVM is built on a PlayerRepo with its own ApiClient and Gson. Its results are checked
 * through the ViewModel's state and through direct FilmApi reads of the server. The rule is per
 * test, so each test signs in a new user on its own server. The await helper polls with waitFor
 * until the reader gives a non-null value, then returns that value.
 */
package com.dorvofen.xytx.film.player.vm

import app.di.FilmApi
import app.json.ApiClient
import com.dorvofen.xytx.film.player.repo.PlayerRepo
import com.google.gson.Gson
import filmstub.FilmServerRule
import filmstub.setNetworkValidated
import filmstub.signIn
import filmstub.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The player's ViewModel against the server stand-in: collect toggles, watch-history report, recommendations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = app.BaseApplication::class)
class PlayerVideoVMTest {

    @get:Rule
    val server = FilmServerRule()

    private lateinit var api: FilmApi
    private lateinit var vm: PlayerVideoVM
    private lateinit var userId: String
    /**
     * A getter, so the link is rebuilt from the current server each time it is read.
     */
    private val filmLink get() = server.server().apiBase().removeSuffix("api/") + "site/1/film/101"

    @Before
    fun setUp() {
        setNetworkValidated()
        // A fresh client reads the stand-in's base URL of this test.
        api = ApiClient().getService<FilmApi>(FilmApi::class.java)!!
        userId = signIn(server.server(), "player-test")["userId"].asString
        vm = PlayerVideoVM(PlayerRepo(api, Gson()))
    }

    /**
     * The last non-null read is kept and returned. If waitFor gives up, it fails before the !! is
     * reached.
     */
    private fun <T> await(read: () -> T?): T {
        var value: T? = null
        waitFor { value = read(); value != null }
        return value!!
    }

    @Test
    fun collectTogglesOnTheServer() {
        vm.collectionFilm(userId, 1, "1", "星港追击", "", filmLink)
        // After adding with flag 1, the state's time reads 1, and the first favorites page of 10
        // holds exactly that film.
        assertEquals(1L, await { vm.collectionState.value }.time)
        assertEquals(1, runBlocking { api.favorite(userId, 1, 10) }.data!!.records.size)
        vm.collectionFilm(userId, 0, "1", "星港追击", "", filmLink)
        // The state still holds the earlier value with time 1 until the removal arrives. takeIf
        // makes await wait for time 0.
        assertEquals(0L, await { vm.collectionState.value?.takeIf { it.time == 0L } }.time)
        assertEquals(0, runBlocking { api.favorite(userId, 1, 10) }.data!!.records.size)
    }

    @Test
    fun historyReportReachesTheServer() {
        // Reports position 6000 ms of 60000 ms for the film's play link.
        vm.reportWatchHistory(userId, "1", "星港追击", "", "$filmLink/play", 6000L, 60000L)
        // The report is sent asynchronously, so the history is polled until it has a record.
        val history = await { runBlocking { api.playHistory(userId, 1, 10) }.data!!.records.takeIf { it.isNotEmpty() } }
        assertEquals(6000, history.single().playPosition)
    }

    @Test
    fun recommendationsArrive() {
        vm.getRecommendFilm()
        // The server returns 8 recommended films.
        assertEquals(8, await { vm.recommendState.value }.data.size)
    }
}
