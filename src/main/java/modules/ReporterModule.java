package modules;

import app.di.FilmApi;
import app.json.ApiClient;

import dagger.internal.Preconditions;

/** Provides the application's FilmApi from the shared ApiClient (AppComponent id 3). */
public final class ReporterModule {
  private ReporterModule() {
  }

  public static FilmApi provideFilmApi(ApiClient api) {
    return Preconditions.checkNotNullFromProvides(api.<FilmApi>getService(FilmApi.class));
  }
}
