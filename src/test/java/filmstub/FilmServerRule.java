package filmstub;

import org.junit.rules.ExternalResource;

/**
 * Starts the server stand-in (stubs/server, {@link FilmServer}) on a free port of 127.0.0.1 once for the test run, and
 * points the app at it through the system property {@value FilmServer#BASE_PROPERTY}; the app's one ApiClient keeps
 * the address it first saw, so every test reuses that server, reset to a fresh state before each.
 * Use: {@code @get:Rule val server = FilmServerRule()} (Kotlin) or {@code @ClassRule public static FilmServerRule ...}.
 */
public final class FilmServerRule extends ExternalResource {
    private static FilmServer server;

    public FilmServer server() {
        return server;
    }

    @Override
    protected synchronized void before() throws Throwable {
        if (server == null) {
            server = FilmServer.start(0, FilmServer.defaultCatalogue());
        } else {
            server.reset();
        }
        System.setProperty(FilmServer.BASE_PROPERTY, server.apiBase());
    }
}
