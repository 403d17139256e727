package filmstub

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.util2.MmkvStore
import com.dorvofen.xytx.film.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Gives the active network the capabilities the app's online check reads: validated unless [validated] is false. */
fun setNetworkValidated(validated: Boolean = true) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    if (validated) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Registers [deviceCode] with the stand-in (auth/init), stores the token as APP_TOKEN and returns the answer's data. */
fun signIn(server: FilmServer, deviceCode: String = UUID.randomUUID().toString()): JsonObject {
    val c = URL(server.apiBase() + "business/api/app/auth/init").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write("""{"deviceCode":"$deviceCode","appCode":"1002"}""".toByteArray()) }
    val data = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject["data"].asJsonObject
    MmkvStore.putString("APP_TOKEN", data["token"].asString)
    return data
}

/** Runs the main looper, [stepMs] of its clock at a time (requests answer on IO threads), until [done] holds, at most 10 s. */
fun runUntil(stepMs: Long = 0, sleepMs: Long = 20, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        Thread.sleep(sleepMs)
    }
    return done()
}

/** [runUntil], failing with [what] if [done] never holds. */
fun waitFor(stepMs: Long = 0, what: String = "timed out", done: () -> Boolean) = assertTrue(what, runUntil(stepMs, done = done))

/** Starts MainActivity through [controller], as the launcher hands on to it, and taps its bottom bar's tab [tab]; gives that tab's page. */
fun openMainTab(tab: Int, controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): Pair<MainActivity, Fragment> {
    val main = controller.setup().get()
    (main.binding.bottomBarView.getChildAt(1) as RecyclerView).findViewHolderForAdapterPosition(tab)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return main to main.supportFragmentManager.findFragmentByTag(listOf("home", "Player_Tool", "task_free", "mine")[tab])!!
}

/** True when row [position] of the list is laid out and shown on screen (its parents visible, a height). */
fun RecyclerView.rowShown(position: Int): Boolean =
    findViewHolderForAdapterPosition(position)?.itemView?.let { it.isShown && it.height > 0 } == true
