/*
 * Checks that starting the Robolectric application runs the app's initialization and injection
 * setup: the app is marked initialized, its generated component is an ApplicationComponent, and
 * both global app holders point at this same instance.
 */
package app.di

import com.dorvofen.xytx.film.app.XYFilmApp
import org.dradanix.ioliya.base.ext.appContext
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = XYFilmApp::class)
class AppStartTest {
    @Test
    fun appStartsThroughApplicationBaseAndInjection() {
        val app = RuntimeEnvironment.getApplication() as XYFilmApp
        assertTrue(app.initialized)
        assertTrue(app.generatedComponent() is ApplicationComponent)
        assertSame(app, AppGlobals.app)
        assertSame(app, appContext)
    }
}
