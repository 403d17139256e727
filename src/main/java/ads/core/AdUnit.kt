/*
 * Common ad contract: load from an AdConfig, check readiness, and set or clear the event listener.
 */
package ads.core

interface AdUnit {
    fun load(config: AdConfig)
    fun isAdReady(): Boolean
    fun setListener(listener: AdEventListener?)
}
