/*
 * Checks that every generated view-binding class can inflate its layout. Class names are built
 * from the field names of LayoutIds (minus bvp_layout) in the app's databinding package, plus
 * seven fixed layout names in the base library's package. Each name is turned into CamelCase with
 * a Binding suffix and its static inflate(LayoutInflater) is called by reflection. A binding is
 * skipped only while a view class it is listed against in waitingFor cannot be loaded. The final
 * assertion pins the total at 70 and caps the skips at the number of waitingFor entries.
 */
package com.dorvofen.xytx.film

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = app.BaseApplication::class)
class BindingInflateTest {
    /** Bindings whose layouts name view classes that are not on the class path yet; skipped only while they are missing. */
    private val waitingFor = mapOf(
        "ActivityAboutUsBinding" to listOf("com.anythink.nativead.api.ATNativeView"),
        "ActivityFeedbackBinding" to listOf("com.anythink.nativead.api.ATNativeView"),
        "FragmentFreeDurationBinding" to listOf("com.anythink.nativead.api.ATNativeView"),
        "FragmentMeBinding" to listOf("com.anythink.nativead.api.ATNativeView"),
        "ActivityPlayerVideoBinding" to listOf(
            "com.anythink.nativead.api.ATNativeView", "com.dorvofen.xytx.film.player.PlayerControllerView"
        ),
        "ActivityMainBinding" to listOf("com.dorvofen.xytx.film.widget.bottombar.BottomView"),
        "FragmentOneBinding" to listOf("com.dorvofen.xytx.film.widget.banner.BannerViewPager"),
    )

    /**
     * runCatching catches any Throwable from loading, so both a missing class and a failing static
     * initializer count as not loadable.
     */
    private fun loads(name: String) = runCatching { Class.forName(name) }.isSuccess

    /**
     * For example, "fragment_free_duration" becomes "FragmentFreeDurationBinding" and "title_bar"
     * becomes "TitleBarBinding".
     */
    private fun camel(layout: String) =
        layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"

    @Test
    fun everyBindingInflatesItsLayoutWithAllBoundViews() {
        // The AppTheme wrapper lets theme attributes in the layouts resolve during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // one binding per layout of LayoutIds (bvp_layout is the banner library's own), plus the base library's seven
        val bindings = LayoutIds::class.java.declaredFields.map { it.name }.filter { it != "bvp_layout" }
            .map { "com.dorvofen.xytx.film.databinding." + camel(it) } +
            listOf("activity_base", "layout_custom_toast_item", "layout_reward_toast_item", "layout_view_empty",
                "layout_view_error", "layout_view_loading", "title_bar")
                .map { "org.dradanix.ioliya.base.databinding." + camel(it) }
        val skipped = mutableListOf<String>()
        for (name in bindings) {
            // Looks the binding up by simple name; a binding without an entry gets an empty list
            // and is never skipped.
            val missing = waitingFor[name.substringAfterLast('.')].orEmpty().filterNot(::loads)
            if (missing.isNotEmpty()) {
                skipped += name
                continue
            }
            // inflate -> bind throws (BindingErrors) when a bound view is missing, ClassCastException on a wrong class
            val binding = Class.forName(name).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            assertTrue(name, binding != null)
        }
        // 70 counts the LayoutIds-derived bindings plus the seven base ones; waitingFor has seven
        // entries, so at most seven bindings may be skipped.
        assertTrue(skipped.toString(), bindings.size == 70 && skipped.size <= waitingFor.size)
    }
}
