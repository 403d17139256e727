package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * ServiceComponentBase：Service 级 Hilt 组件。
 */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent {
}
