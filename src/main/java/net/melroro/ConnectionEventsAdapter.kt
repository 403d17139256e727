/*
 * Implements ConnectionEvents for a single Call by forwarding each hook to that call's okhttp
 * EventListener, to the ConnectionRecorder sink, to the connection's pool, or to the call itself.
 * The constructor fixes the call, the sink and the exchange, so every event is attributed to the
 * same call without passing it around. Only connect start, connect failure and connection
 * established reach the sink, and connect start and connect failure notify the listener first.
 */
package net.melroro

import java.io.IOException
import java.net.InetAddress
import java.net.Proxy
import java.net.Socket
import net.http.Exchange
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Route

internal class ConnectionEventsAdapter(
    private val call: Call, private val eventSink: ConnectionRecorder,
    private val request: Exchange
) : ConnectionEvents {
    override fun connectStart2(route: Route) {
        eventListener.connectStart(call, route.socketAddress, route.proxy)
        eventSink.connectStart(route, call)
    }

    override fun isCanceled(): Boolean {
        return call.isCanceled()
    }

    /**
     * Narrows the interface's nullable Socket to non-null and returns whatever call.socket()
     * gives.
     */
    override fun getSocket(): Socket {
        return call.socket()
    }

    override fun routeFailed(route: Route) {
        // Marks the route as failed in the route database of the call's client.
        call.client().routeDatabase.failed(route)
    }

    override fun connectionRemoved(connection: RealConnection) {
        // Pool hooks act on whichever pool the connection itself reports, not on one held by this
        // adapter.
        connection.pool().remove(connection)
    }

    override fun connectionAdded(connection: RealConnection) {
        call.addConnection(connection)
    }

    override fun isNotGet(): Boolean {
        // The comparison is exact and case-sensitive against "GET", so a HEAD request counts as
        // not GET.
        return request.request().method != "GET"
    }

    override fun connectionReleased2(connection: Connection) {
        eventListener.connectionReleased(call, connection)
    }

    override fun connectionPooled(connection: RealConnection) {
        // put and claim pass the call to the pool, while remove and evict pass only the
        // connection.
        connection.pool().put(connection, call)
    }

    override fun getConnection(): RealConnection {
        return call.connection()
    }

    /**
     * Read from the call on every access rather than cached, so each forward uses the listener the
     * call returns at that moment.
     */
    val eventListener: EventListener
        get() = call.eventListener()

    override fun secureConnectEnd2(handshake: Handshake?) {
        eventListener.secureConnectEnd(call, handshake)
    }

    override fun connectFailed(
        route: Route,
        protocol: Protocol?,
        ioe: IOException
    ) {
        eventListener.connectFailed(call, route.socketAddress, route.proxy, null, ioe)
        // The listener is notified before the sink, the same order as in connectStart2.
        eventSink.connectFailed(route, call, ioe)
    }

    override fun connectEnd2(route: Route, protocol: Protocol?) {
        eventListener.connectEnd(call, route.socketAddress, route.proxy, protocol)
    }

    override fun proxySelectEnd2(url: HttpUrl, proxies: List<Proxy>) {
        eventListener.proxySelectEnd(call, url, proxies)
    }

    override fun connectionClaimed(connection: RealConnection) {
        connection.pool().claim(connection, call)
    }

    override fun removeConnectPlan(connectPlan: ConnectPlan) {
        // Connect plans live on the call, so adding and removing here changes the call's own
        // collection.
        call.connectPlans().remove(connectPlan)
    }

    override fun connectionEstablished(connection: Connection, route: Route) {
        eventSink.connectionEstablished(connection, route, call)
    }

    override fun addConnectPlan(connectPlan: ConnectPlan) {
        call.connectPlans().add(connectPlan)
    }

    override fun connectionEvicted(connection: RealConnection) {
        connection.pool().evict(connection)
    }

    override fun proxySelectStart2(url: HttpUrl) {
        eventListener.proxySelectStart(call, url)
    }

    override fun dnsStart2(socketHost: String) {
        eventListener.dnsStart(call, socketHost)
    }

    override fun secureConnectStart2() {
        eventListener.secureConnectStart(call)
    }

    override fun dnsEnd2(socketHost: String, result: List<InetAddress>) {
        eventListener.dnsEnd(call, socketHost, result)
    }

    override fun connectionAcquired2(connection: Connection) {
        eventListener.connectionAcquired(call, connection)
    }
}
