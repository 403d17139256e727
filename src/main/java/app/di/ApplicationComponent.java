/*
 * Singleton Hilt component type. It gathers the application injector, the fragment getContext flag
 * entry point, and the builder entry points from which activity-retained and service components
 * are created.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponent
    implements AppInjector,
               FragmentGetContextFix.FragmentGetContextFixEntryPoint,
               HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
               ServiceComponentManager.ServiceComponentBuilderEntryPoint,
               SingletonComponent,
               GeneratedComponent {
}
