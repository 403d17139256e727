/*
 * Builds TLS objects from platform defaults. createTrustManager takes the first X509TrustManager
 * from the default TrustManagerFactory, and createSocketFactory installs it in a TLS SSLContext.
 * DefaultHostnameVerifier defers to the verifier that HttpsURLConnection currently uses by
 * default.
 */
package app.json;

import errors.ErrorHandler;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public abstract class SslSupport {
    // Platform default trust manager, so server certificates are validated
    public static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached when the factory offers no X509TrustManager, so the method never returns null.
        throw new IllegalStateException("No X509TrustManager available");
    }

    public static SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean that no client certificate is presented during the handshake.
            sslContext.init(null, new TrustManager[]{createTrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any failure is reported to ErrorHandler and turned into a null result, so callers
            // must check for null before use.
            ErrorHandler.handle(e);
            return null;
        }
    }

    public static class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The default verifier is looked up on every call, so a later change through
            // setDefaultHostnameVerifier takes effect here.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
