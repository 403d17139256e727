/*
 * Application base that owns the app-wide Hilt component and injects the application from it. The
 * component manager gets a supplier that builds AppComponent with an ApplicationContextModule over
 * this application. generatedComponent delegates to the manager, and onCreate injects through the
 * AppInjector view of that component.
 */
package app.di;

import com.dorvofen.xytx.film.app.XYFilmApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.BaseApplication;

/**
 * Hilt 的 Application 基类：创建单例组件并注入应用。
 */
public abstract class ApplicationBase extends BaseApplication
    implements GeneratedComponentManagerHolder {

  public boolean initialized = false;

  public final ApplicationComponentManager appComponentManager;

  public ApplicationBase() {
    // The supplier runs only when the manager first needs the component, so the constructor itself
    // builds nothing.
    this.appComponentManager =
        new ApplicationComponentManager(new ComponentSupplier() {
          @Override
          public Object get() {
            return AppComponent
                .newBuilder()
                .applicationContextModule(
                    new ApplicationContextModule(ApplicationBase.this))
                .build();
          }
        });
  }

  @Override
  public final ApplicationComponentManager componentManager() {
      return this.appComponentManager;
  }

  // 只注入一次
  public void injectIfNeeded() {
    // The flag flips before inject runs, so a nested call during injection returns at once.
    if (!initialized) {
      initialized = true;
      ((AppInjector) generatedComponent()).inject((XYFilmApp) UnsafeCasts.<Object>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // 注入在 super.onCreate() 之前完成
    injectIfNeeded();
    super.onCreate();
  }

}
