package com.dorvofen.xytx.film.category.vm

import app.di.FilmApi
import app.json.ApiClient
import app.util2.ResultState
import com.dorvofen.xytx.film.category.repo.CategoryRepo
import com.google.gson.Gson
import filmstub.runUntil
import filmstub.setNetworkValidated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The category page ends its refresh or load-more spinner from the result tag of the request; a failed
 * request must carry the tag of the spinner it was made for (page 1 = refresh, later pages = load-more).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = app.BaseApplication::class)
class CategoryVMTest {

    private fun completedTagOfFailedPage(page: Int): ResultState.Completed {
        setNetworkValidated(false)
        val vm = CategoryVM(CategoryRepo(ApiClient.instance.getService<FilmApi>(FilmApi::class.java)!!, Gson()))
        val events = mutableListOf<ResultState>()
        CoroutineScope(Dispatchers.Unconfined).launch { vm.eventFlow.collect { events.add(it) } }
        vm.getCategoryFilm(page, 12, "1", "", "", "")
        runUntil(sleepMs = 10) { events.any { it is ResultState.Completed } }
        return events.filterIsInstance<ResultState.Completed>().single()
    }

    @Test
    fun aFailedPageCarriesTheTagOfItsSpinner() {
        assertEquals(ResultState.Completed(true, "category_refresh"), completedTagOfFailedPage(1))
        assertEquals(ResultState.Completed(true, "category_load_more"), completedTagOfFailedPage(2))
    }
}
