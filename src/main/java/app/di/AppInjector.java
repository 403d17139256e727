/*
 * Singleton-component entry point whose inject method fills XYFilmApp's injected members.
 * ApplicationBase casts the app component to it and calls it.
 */
package app.di;

import com.dorvofen.xytx.film.app.XYFilmApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = XYFilmApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppInjector {
  void inject(XYFilmApp app);
}
