/*
 * Activity-retained Hilt component type. One generated object joins the retained scope, the
 * builder entry point that activity components are created from, and the retained-lifecycle entry
 * point.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedComponent2
    implements ActivityRetainedComponent,
               ActivityComponentManager.ActivityComponentBuilderEntryPoint,
               HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
               GeneratedComponent {
}
