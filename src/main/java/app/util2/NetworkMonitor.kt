/*
 * Tracks whether the default network is validated and which transport it uses, keeping both in
 * shared fields that listeners observe. Call init first: it registers a default-network callback
 * whose events are all reposted to the main looper, so field updates and listener calls happen on
 * the main thread. Capability events only ever set validated to true and update the transport.
 * Losing the network sets the transport to Other at once, and a check 500 ms later turns validated
 * to false only if no validated network arrived in between.
 */
package app.util2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper

/**
 * 网络状态监听
 *
 * NetworkCallback 回调网络能力变化，validated 或传输类型变化时通知监听者
 * onLost 后 500ms 复查，期间未收到新网络才判定离线
 *
 * 所有状态变化通过主线程 Handler 通知
 */
object NetworkMonitor {

    /**
     * Null means no callback has set it yet, so isInternetAvailable asks the system directly
     * instead.
     */
    private var validated: Boolean? = null
    private var transport: ConnectivityKind? = null
    private var connectivityManager: ConnectivityManager? = null
    private val validatedListeners = mutableListOf<(Boolean) -> Unit>()
    private val transportListeners = mutableListOf<(ConnectivityKind) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun init(context: Context) {
        connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        connectivityManager?.registerDefaultNetworkCallback(ConnectivityCallback())
    }

    fun isInternetAvailable(): Boolean {
        // Without init there is no manager to query, so the call throws rather than guessing.
        val manager = connectivityManager ?: throw UninitializedPropertyAccessException("请先调用init()初始化")
        // The cached flag wins once set; otherwise the live capabilities of the active network
        // decide, and a missing network or missing capabilities gives false.
        val v = validated ?: run {
            manager.getNetworkCapabilities(manager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } ?: false
        return v == true
    }

    fun addValidatedListener(listener: (Boolean) -> Unit) {
        validatedListeners.add(listener)
    }

    fun removeValidatedListener(listener: (Boolean) -> Unit) {
        validatedListeners.remove(listener)
    }

    class ConnectivityCallback : ConnectivityManager.NetworkCallback() {

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // The capabilities object is captured now and read later on the main thread, keeping
            // all field writes on one thread.
            mainHandler.post { dispatchCapabilities(networkCapabilities) }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Marking the transport Other before the delayed check lets that check see whether a
            // new network replaced it. For example, if Wi-Fi is lost at 0 ms and a validated
            // cellular network is dispatched at 200 ms, the transport becomes Cellular and the
            // check at 500 ms changes nothing.
            mainHandler.post { transport = ConnectivityKind.Other }
            // 延迟500ms复查是否已有新网络可用
            mainHandler.postDelayed({ clearValidated() }, 500)
        }

        companion object {
            /** 统一分发网络能力变化，在主线程执行 */
            private fun dispatchCapabilities(networkCapabilities: NetworkCapabilities) {
                val nowValidated = networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
                )
                val isCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                val isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

                // Capabilities without validation are ignored, so this path never reports false.
                if (nowValidated) {
                    // When both transports are present, cellular is chosen.
                    val newTransport = when {
                        isCellular -> ConnectivityKind.Cellular
                        isWifi -> ConnectivityKind.Wifi
                        else -> ConnectivityKind.Other
                    }
                    // 只在变化时通知
                    if (validated != true) {
                        validated = true
                        validatedListeners.forEach { it(true) }
                    }
                    // transport变化也单独通知
                    if (transport != newTransport) {
                        transport = newTransport
                        transportListeners.forEach { it(newTransport) }
                    }
                }
            }

            /** 确认真的没有可用网络后清除标记（防抖检查） */
            private fun clearValidated() {
                // Clears the flag only if no validated network replaced the lost one and it was
                // still true, so listeners get a single false.
                if (transport == ConnectivityKind.Other && validated == true) {
                    validated = false
                    validatedListeners.forEach { it(false) }
                    transportListeners.forEach { it(ConnectivityKind.Other) }
                }
            }
        }
    }
}
