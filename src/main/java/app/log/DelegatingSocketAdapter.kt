/*
 * Implements OkHttp's platform SocketAdapter by handing TLS work to a real adapter built lazily
 * from the first SSL socket the factory accepts. matchesSocket only asks the factory, while
 * configureTlsExtensions and getSelectedProtocol go through findDelegate, which creates and caches
 * that adapter under the instance lock.
 */
package app.log

import okhttp3.Protocol
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

internal class DelegatingSocketAdapter(
    private val factory: SocketAdapterFactory
) : SocketAdapter {

    private var delegate: SocketAdapter? = null

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = factory.matches(sslSocket)

    /** The real adapter is created once, from the first socket the factory accepts. */
    @Synchronized
    private fun findDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && factory.matches(sslSocket)) {
            delegate = factory.create(sslSocket)
        }
        // Once cached, the delegate is returned for any later socket without asking the factory
        // again.
        return delegate
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<@JvmSuppressWildcards Protocol>) {
        // With no delegate, this does nothing; getSelectedProtocol likewise returns null.
        findDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun isSupported(): Boolean = true

    internal interface SocketAdapterFactory {
        fun matches(sslSocket: SSLSocket): Boolean
        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}
