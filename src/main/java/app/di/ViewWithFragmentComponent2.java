/*
 * Hilt component type for views tied to a fragment, marking the generated component.
 */
package app.di;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewWithFragmentComponent2
    implements ViewWithFragmentComponent,
               GeneratedComponent {
}
