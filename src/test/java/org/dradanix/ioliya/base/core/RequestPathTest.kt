/*
 * Runs HomeVM's tab load end to end against an HttpServer started once in the companion object on
 * a free loopback port. Its single route answers with whatever JSON body a test sets. Each test
 * sets body; load then builds a fresh VM, collects its event flow, starts the load and pumps the
 * looper until a Completed event arrives. The hits counter shows whether any request got to the
 * server.
 */
package org.dradanix.ioliya.base.core

import app.di.FilmApi
import app.error.ErrorCodes
import app.json.ApiClient
import app.util2.ResultState
import com.dorvofen.xytx.film.home.repo.HomeRepo
import com.dorvofen.xytx.film.home.vm.HomeVM
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import filmstub.runUntil
import filmstub.setNetworkValidated
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A screen's ViewModel request (HomeVM -> HomeRepo -> FilmApi -> ApiClient) against a local server:
 * a 200 envelope reaches the VM's state, any other code reaches the screen as a Failure event, and without
 * a validated network no request is sent and a Failure (network) is reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = app.BaseApplication::class)
class RequestPathTest {

    companion object {
        @Volatile var body = ""
        /**
         * The server lives across tests, so tests compare hits before and after a load rather than
         * against a fixed count.
         */
        @Volatile var hits = 0
        /**
         * Lazy, so the server starts on first use in setUp and stays up for the class; port 0 lets
         * the system pick a free port, read back through address.
         */
        private val server: HttpServer by lazy {
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/api/business/api/app/tags/tabs") { ex ->
                    hits++
                    val bytes = body.toByteArray()
                    // The length is the byte count of the UTF-8 body, which differs from its
                    // character count for non-ASCII text.
                    ex.sendResponseHeaders(200, bytes.size.toLong())
                    ex.responseBody.use { it.write(bytes) }
                }
                start()
            }
        }
    }

    @Before
    fun setUp() {
        // Set before every test, so each request built afterwards targets this server's /api/
        // base.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/api/")
        setNetworkValidated()
    }

    private fun load(): Pair<HomeVM, List<ResultState>> {
        val api = ApiClient.instance.getService<FilmApi>(FilmApi::class.java)!!
        val vm = HomeVM(HomeRepo(api, Gson()))
        val events = mutableListOf<ResultState>()
        // Unconfined starts collecting at once on this thread, so events emitted during
        // loadHomeTabInfo are not missed.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.eventFlow.collect { events.add(it) } }
        vm.loadHomeTabInfo()
        // Returns after a Completed event or after 10 s; the boolean is ignored here, so a timeout
        // surfaces as a failed assertion in the test.
        runUntil(sleepMs = 10) { events.any { it is ResultState.Completed } }
        return vm to events
    }

    @Test
    fun successEnvelopeReachesTheState() {
        body = """{"code":200,"msg":"ok","data":[{"id":"7","sort":1,"title":"Films"}]}"""
        val (vm, events) = load()
        assertEquals("Films", vm.homeTabInfo.value.single().title)
        // The Completed flag is false after this success and true after the 401 below.
        assertEquals(ResultState.Completed(false, "home_tab_info"), events.last())
    }

    @Test
    fun non200EnvelopeReachesTheScreenAsFailure() {
        body = """{"code":401,"msg":"unknown token","data":null}"""
        val (vm, events) = load()
        assertTrue(vm.homeTabInfo.value.isEmpty())
        val failure = events.filterIsInstance<ResultState.Failure>().single()
        assertEquals(401, failure.code)
        assertEquals("unknown token", failure.message)
        assertEquals(ResultState.Completed(true, "home_tab_info"), events.last())
    }

    @Test
    fun withoutNetworkNothingIsSent() {
        setNetworkValidated(false)
        val before = hits
        val (_, events) = load()
        // An unchanged hits count shows no request reached the route.
        assertEquals(before, hits)
        assertEquals(ErrorCodes.Network.CODE.code, events.filterIsInstance<ResultState.Failure>().single().code)
    }
}
