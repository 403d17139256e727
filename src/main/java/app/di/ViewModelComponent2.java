/*
 * ViewModel-level Hilt component type. Hilt's view-model factory queries its factories entry point
 * for the view-model providers.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponent2
    implements ViewModelComponent,
               HiltViewModelFactory.ViewModelFactoriesEntryPoint,
               GeneratedComponent {
}
