/*
 * Fragment-level Hilt component type. One generated object serves the injectors and entry points
 * of the app's home, category, me and task fragments, plus the fragment view-model factory and the
 * builder for views bound to a fragment.
 */
package app.di;

import com.dorvofen.xytx.film.category.HomeCategoryEntryPoint;
import com.dorvofen.xytx.film.home.HomeFragmentInjector;
import com.dorvofen.xytx.film.home.fragment.OneFragmentInjector;
import com.dorvofen.xytx.film.me.MeFragmentComponent;
import com.dorvofen.xytx.film.task.FreeDurationTaskFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponent2
    implements HomeCategoryEntryPoint,
               HomeFragmentInjector,
               OneFragmentInjector,
               MeFragmentComponent,
               FreeDurationTaskFragmentInjector,
               FragmentComponent,
               DefaultViewModelFactories.FragmentEntryPoint,
               ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
               GeneratedComponent {
}
