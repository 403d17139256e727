package filmstub;

import org.junit.rules.ExternalResource;

/**
 * Starts the server stand-in (stubs/server, {@link FilmServer}) on a free port of 127.0.0.1 for a test class or test,
 * and points the app at it through the system property {@value FilmServer#BASE_PROPERTY}; stops it afterwards.
 * Use: {@code @get:Rule val server = FilmServerRule()} (Kotlin) or {@code @ClassRule public static FilmServerRule ...}.
 */
public final class FilmServerRule extends ExternalResource {
    private FilmServer server;

    public FilmServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        server = FilmServer.start(0, FilmServer.defaultCatalogue());
        System.setProperty(FilmServer.BASE_PROPERTY, server.apiBase());
    }

    @Override
    protected void after() {
        System.clearProperty(FilmServer.BASE_PROPERTY);
        server.stop();
    }
}
