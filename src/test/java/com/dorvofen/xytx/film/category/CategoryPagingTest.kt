package com.dorvofen.xytx.film.category

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.util2.MmkvStore
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.ScreenHostActivity
import com.dorvofen.xytx.film.app.XYFilmApp
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import filmstub.FilmServer
import filmstub.FilmServerRule
import java.net.HttpURLConnection
import java.net.URL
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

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
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val c = URL(server.server().apiBase() + "business/api/app/auth/init").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"deviceCode":"paging-test","appCode":"1002"}""".toByteArray()) }
        val init = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        MmkvStore.putString("APP_TOKEN", init["data"].asJsonObject["token"].asString)
    }

    /** Runs the main looper until [done] holds (requests answer on IO threads), at most 10 s. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun loadMoreAppendsTheNextPageAndStopsAtTheEnd() {
        val category = HomeCategoryFragment()
        Robolectric.buildActivity(ScreenHostActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, category).commitNow()
        val grid = category.requireView().findViewById<RecyclerView>(R.id.rv_content_video)
        val refresh = category.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        waitFor { grid.adapter!!.itemCount == 12 }
        // The first page is asked for twice (channel emission, first tab selected): let the second answer land.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30) }
        assertTrue(refresh.autoLoadMore())
        waitFor { grid.adapter!!.itemCount == 14 && refresh.state == RefreshState.None }
        assertFalse(refresh.autoLoadMore())
    }
}
