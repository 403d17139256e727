package com.dorvofen.xytx.film.search

import app.di.FilmApi
import app.json.ApiClient
import com.dorvofen.xytx.film.search.repo.SearchRepo
import com.dorvofen.xytx.film.search.vm.SearchVM
import com.google.gson.Gson
import filmstub.FilmServerRule
import filmstub.setNetworkValidated
import filmstub.signIn
import filmstub.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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

    @Test
    fun keywordListsTheFirstSourcesFilmsAndAnUnknownOneNothing() {
        setNetworkValidated()
        // A client of its own, so that the server of this test is the one asked.
        val api = ApiClient().getService<FilmApi>(FilmApi::class.java)!!
        signIn(server.server())
        val vm = SearchVM(SearchRepo(api, Gson()))

        vm.getSite()
        waitFor(what = "sources") { vm.siteStates.value.isNotEmpty() }
        val first = vm.siteStates.value[0]
        vm.searchThirdSite(first.searchUrl, "星港", first.id.toString())
        waitFor(what = "results") { vm.resultStates.value != null }
        val film = vm.resultStates.value!!.data!!.single()
        assertEquals("星港追击", film.name)
        assertTrue(film.detailLink, film.detailLink.contains("/site/${first.id}/film/"))

        vm.searchThirdSite(first.searchUrl, "没有这部片", first.id.toString())
        waitFor(what = "empty result") { vm.resultStates.value!!.data!!.isEmpty() }
    }
}
