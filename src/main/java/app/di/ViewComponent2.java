/*
 * View-level Hilt component type that marks the generated component for the view scope.
 */
package app.di;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponent2 implements ViewComponent, GeneratedComponent {
}
