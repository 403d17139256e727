/*
 * Declares the hooks a connection routine uses to report progress and to reach call-wide state
 * without holding the call itself. The members cover connect-lifecycle notifications (DNS, proxy,
 * connect, TLS), bookkeeping for pools, routes and connect plans, and four queries about the
 * call's method, cancellation, socket and connection.
 */
package net.melroro

import java.io.IOException
import java.net.InetAddress
import java.net.Proxy
import java.net.Socket
import okhttp3.Connection
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Route

internal interface ConnectionEvents {
    /**
     * Members whose names end in 2 take no call argument, so an implementation must supply the
     * call itself.
     */
    fun connectStart2(route: Route)
    fun routeFailed(route: Route)
    fun connectionRemoved(connection: RealConnection)
    fun connectionAdded(connection: RealConnection)
    fun connectionReleased2(connection: Connection)
    fun connectionPooled(connection: RealConnection)
    fun secureConnectEnd2(handshake: Handshake?)
    fun connectFailed(route: Route, protocol: Protocol?, ioe: IOException)
    fun connectEnd2(route: Route, protocol: Protocol?)
    fun proxySelectEnd2(url: HttpUrl, proxies: List<Proxy>)
    fun connectionClaimed(connection: RealConnection)
    fun removeConnectPlan(connectPlan: ConnectPlan)
    fun connectionEstablished(connection: Connection, route: Route)
    fun proxySelectStart2(url: HttpUrl)
    fun dnsStart2(socketHost: String)
    fun secureConnectStart2()
    fun addConnectPlan(connectPlan: ConnectPlan)
    fun dnsEnd2(socketHost: String, result: List<InetAddress>)
    fun connectionEvicted(connection: RealConnection)
    fun connectionAcquired2(connection: Connection)

    /**
     * getSocket and getConnection are nullable here, and an implementation may narrow them to
     * non-null.
     */
    fun isNotGet(): Boolean
    fun isCanceled(): Boolean
    fun getSocket(): Socket?
    fun getConnection(): RealConnection?
}
