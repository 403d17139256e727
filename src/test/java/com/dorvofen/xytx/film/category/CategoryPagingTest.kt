package com.dorvofen.xytx.film.category

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.ScreenHostActivity
import com.dorvofen.xytx.film.app.XYFilmApp
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import filmstub.FilmServer
import filmstub.FilmServerRule
import filmstub.setNetworkValidated
import filmstub.signIn
import filmstub.waitFor
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Category paging against a catalogue of 14 movies: a full first page of 12, then a short page of 2. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XYFilmApp::class)
class CategoryPagingTest {
    companion object {
        /** The default catalogue plus ten movies; read when the stand-in starts (a JVM per test class). */
        @JvmStatic
        @BeforeClass
        fun moreMovies() {
            val cat = JsonParser.parseString(Files.readString(FilmServer.defaultCatalogue())).asJsonObject
            val films = cat.getAsJsonArray("films")
            val movie = films.first { it.asJsonObject["channel"].asString == "movie" }.asJsonObject
            for (i in 1..10) films.add(movie.deepCopy().apply { addProperty("id", "${110 + i}"); addProperty("name", "片$i") })
            val file = Files.createTempFile("catalogue", ".json").also { Files.writeString(it, cat.toString()) }
            System.setProperty(FilmServer.CATALOGUE_PROPERTY, file.toString())
        }
    }

    @get:Rule
    val server = FilmServerRule()

    @Before
    fun setUp() {
        setNetworkValidated()
        signIn(server.server(), "paging-test")
    }

    @Test
    fun loadMoreAppendsTheNextPageAndStopsAtTheEnd() {
        val category = HomeCategoryFragment()
        Robolectric.buildActivity(ScreenHostActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, category).commitNow()
        val grid = category.requireView().findViewById<RecyclerView>(R.id.rv_content_video)
        val refresh = category.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        waitFor(50) { grid.adapter!!.itemCount == 12 }
        // The first page is asked for twice (channel emission, first tab selected): let the second answer land.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30) }
        assertTrue(refresh.autoLoadMore())
        waitFor(50) { grid.adapter!!.itemCount == 14 && refresh.state == RefreshState.None }
        assertFalse(refresh.autoLoadMore())
    }
}
