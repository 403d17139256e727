package modules;

import com.dorvofen.xytx.film.widget.taku.reporter.AdReporter;
import com.dorvofen.xytx.film.widget.taku.reporter.AdReporterImpl;

/** Binds AdReporterImpl as the application's AdReporter (AppComponent id 0). */
public final class AdReporterProvider {
  private AdReporterProvider() {
  }

  public static AdReporter provideAdReporter(AdReporterImpl impl) {
    return impl;
  }
}
