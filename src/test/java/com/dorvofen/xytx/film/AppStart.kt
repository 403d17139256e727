/*
 * Walks the app under Robolectric from a launcher-icon intent to MainActivity, saving a PNG and
 * printing the visible texts of each screen on the way. start() loops over activities. Each pass
 * advances the main looper and saves the screen. It taps the consent dialog's enter button when
 * that fragment is present, and on FrontMatterActivity it keeps tapping the wall's reward button.
 * It then uses next() to take the intent the activity started and builds that activity. run() is
 * shared by both waits: it advances the looper clock in 100 ms steps with short real sleeps, so
 * work on other threads can post back. save() lays out views that were never measured, writes them
 * under a running counter, and uses texts() for the printed line.
 */
package com.dorvofen.xytx.film

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dorvofen.xytx.film.launcher.FrontMatterActivity
import com.dorvofen.xytx.film.launcher.LauncherActivity
import filmstub.FilmServerRule
import filmstub.setNetworkValidated
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command, not a test (surefire's default includes do not match its name; it asserts nothing):
 * `mvn -B -o test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`. It starts the server stand-in, launches
 * LauncherActivity from the launcher icon under Robolectric (the manifest's Application first), agrees in the privacy
 * dialog, watches the front-matter wall's reward ads, and follows each started activity to MainActivity, saving each
 * screen to target/app-start/ and printing its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * The rule wraps start(), so its server runs for the whole walk even though this class never
     * reads the field.
     */
    @get:Rule
    val server = FilmServerRule()

    /**
     * Resolved against the working directory and created when the instance is built; mkdirs leaves
     * an existing directory as it is.
     */
    private val out = File("target/app-start").apply { mkdirs() }
    /**
     * Numbers the files in capture order, so the first save becomes 01-LauncherActivity.png and a
     * directory listing follows the flow.
     */
    private var shot = 0

    @Test
    fun start() {
        setNetworkValidated()
        // ACTION_MAIN with CATEGORY_LAUNCHER is the intent an icon tap sends; setup() runs create,
        // start and resume before the loop begins.
        var activity: Activity = Robolectric.buildActivity(
            LauncherActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        // Ends only at MainActivity; any other activity that starts nothing makes next() throw
        // after 30 s, so the loop cannot spin forever.
        while (true) {
            run(500)
            save(activity.javaClass.simpleName, activity.window.decorView)
            if (activity is MainActivity) break
            // Every activity before MainActivity must be a FragmentActivity, or this cast throws
            // ClassCastException.
            val consent = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("FirstLauncherDialog")
            if (consent is DialogFragment) {
                // Saved before the click, because clicking enter may dismiss the dialog.
                save("FirstLauncherDialog", consent.requireDialog().window!!.decorView)
                consent.requireView().findViewById<View>(ViewIds.btn_enter).performClick()
            }
            if (activity is FrontMatterActivity) {
                // The most recently shown dialog in the process, or null if none was shown.
                val wall: Dialog? = ShadowDialog.getLatestDialog()
                wall?.let { save("RewardAdDialog", it.window!!.decorView) }
                val watch = wall?.findViewById<TextView>(ViewIds.tv_look_ad)
                // peekNextStartedActivity does not consume the intent, so next() below still
                // receives it; each click is followed by 3 s of looper time.
                while (watch != null && shadowOf(activity).peekNextStartedActivity() == null) {
                    watch.performClick()
                    run(3000)
                    println("  reward button: ${watch.text}")
                }
            }
            val intent = next(activity)
            println("-> ${intent.component?.shortClassName}")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            // The intent is passed on so its extras reach the new activity; the previous activity
            // is left as it is.
            activity = Robolectric.buildActivity(cls, intent).setup().get()
        }
    }

    /** Runs the main looper and its clock for [ms] (the ad stand-in's delays), letting the IO threads work. */
    private fun run(ms: Long) {
        // ms / 100 steps, so 500 gives 5 steps of 100 ms; any remainder under 100 is dropped, and
        // values below 100 give no steps at all.
        repeat((ms / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Real sleep so background threads can post results, which the next idleFor then runs.
            Thread.sleep(10)
        }
    }

    private fun next(a: Activity): Intent {
        // The deadline is wall-clock time, not looper time, so slow background work still gets 30
        // real seconds.
        val end = System.currentTimeMillis() + 30_000
        while (shadowOf(a).peekNextStartedActivity() == null && System.currentTimeMillis() < end) run(100)
        // nextStartedActivity removes the intent it returns; error() throws IllegalStateException
        // naming the activity.
        return shadowOf(a).nextStartedActivity ?: error("${a.javaClass.simpleName} started nothing")
    }

    private fun save(name: String, view: View) {
        // A width of 0 means the view was never laid out, as with a dialog's decor view;
        // createBitmap would throw on a zero size, so the view is measured to at most the display
        // size and placed at the origin.
        if (view.width == 0) {
            val dm = view.resources.displayMetrics
            view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // For example, the third capture of the wall is 03-RewardAdDialog.png.
        val file = File(out, "%02d-%s.png".format(++shot, name))
        // PNG is lossless, so the quality argument does not change the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[$name] $file: ${texts(view).joinToString(" | ")}")
    }

    /**
     * Depth first in child order; a view that is not shown prunes its whole subtree, and blank
     * texts are dropped.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
