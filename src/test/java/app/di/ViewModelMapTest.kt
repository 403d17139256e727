/*
 * Builds the activity-level injection components by hand from the application component, wraps
 * them in HiltViewModelFactory, and asks a ViewModelProvider for each page's view model, checking
 * that each comes back as an instance of its own class.
 */
package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.category.vm.CategoryVM
import com.dorvofen.xytx.film.home.vm.HomeVM
import com.dorvofen.xytx.film.home.vm.MainVM
import com.dorvofen.xytx.film.home.vm.OneVM
import com.dorvofen.xytx.film.launcher.vm.LauncherViewModel
import com.dorvofen.xytx.film.launcher.vm.StartVM
import com.dorvofen.xytx.film.me.vm.MeVM
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import com.dorvofen.xytx.film.player.vm.PlayerVideoVM
import com.dorvofen.xytx.film.search.vm.SearchVM
import com.dorvofen.xytx.film.task.vm.FreeDurationVM
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every @HiltViewModel the pages ask for comes out of the component's key set and map via the Hilt factory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XYFilmApp::class)
class ViewModelMapTest {
    @Test
    fun hiltFactoryCreatesEveryPageViewModelFromTheComponentMap() {
        val app = RuntimeEnvironment.getApplication() as XYFilmApp
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The retained component needs a SavedStateHandleHolder, built here from the activity's
        // default creation extras, before build; the casts reach the builder accessors that
        // ActivityRetainedComponent2 and ActivityComponent2 expose.
        val retained = (app.generatedComponent() as ApplicationComponent).retainedComponentBuilder()
            .savedStateHandleHolder(SavedStateHandleHolder(activity.defaultViewModelCreationExtras)).build() as ActivityRetainedComponent2
        val component = retained.activityComponentBuilder().activity(activity).build() as ActivityComponent2
        // The factory gets the component's view model key set, the activity's default factory for
        // classes outside that set, and the builder that makes the view model component.
        val factory = HiltViewModelFactory(
            component.viewModelKeys, activity.defaultViewModelProviderFactory, component.viewModelComponentBuilder
        )
        val provider = ViewModelProvider(activity, factory)
        // Each class's simple name is the assertion message, so a failure names the view model
        // that did not come out of the map.
        listOf(
            CategoryVM::class.java, FreeDurationVM::class.java, LauncherViewModel::class.java, HomeVM::class.java,
            MainVM::class.java, MeVM::class.java, OneVM::class.java, OtherShareVM::class.java,
            PlayerVideoVM::class.java, SearchVM::class.java, StartVM::class.java,
        ).forEach { assertTrue(it.simpleName, it.isInstance(provider[it])) }
    }
}
