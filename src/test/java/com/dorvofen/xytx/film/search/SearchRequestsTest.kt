package com.dorvofen.xytx.film.search

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.di.FilmApi
import app.json.ApiClient
import app.util2.MmkvStore
import com.dorvofen.xytx.film.search.repo.SearchRepo
import com.dorvofen.xytx.film.search.vm.SearchVM
import com.google.gson.Gson
import filmstub.FilmServerRule
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The search request path (SearchVM -> SearchRepo -> FilmApi) against the server stand-in: the sources, then a
 * keyword fetched from the first source's page, gzipped and posted to report/search; an unknown keyword gives an
 * empty list (the screen's empty state). The screen itself waits for the DI graph (AppComponent).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = app.BaseApplication::class)
class SearchRequestsTest {

    @get:Rule
    val server = FilmServerRule()

    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, cond())
    }

    @Test
    fun keywordListsTheFirstSourcesFilmsAndAnUnknownOneNothing() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // A client of its own, so that the server of this test is the one asked.
        val api = ApiClient().getService<FilmApi>(FilmApi::class.java)!!
        val init = mapOf("deviceCode" to UUID.randomUUID().toString(), "appCode" to "1002")
        MmkvStore.putString("APP_TOKEN", runBlocking { api.initApp(Gson().toJson(init).toRequestBody("application/json".toMediaType())) }.data!!.token)
        val vm = SearchVM(SearchRepo(api, Gson()))

        vm.getSite()
        waitFor("sources") { vm.siteStates.value.isNotEmpty() }
        val first = vm.siteStates.value[0]
        vm.searchThirdSite(first.searchUrl, "星港", first.id.toString())
        waitFor("results") { vm.resultStates.value != null }
        val film = vm.resultStates.value!!.data!!.single()
        assertEquals("星港追击", film.name)
        assertTrue(film.detailLink, film.detailLink.contains("/site/${first.id}/film/"))

        vm.searchThirdSite(first.searchUrl, "没有这部片", first.id.toString())
        waitFor("empty result") { vm.resultStates.value!!.data!!.isEmpty() }
    }
}
