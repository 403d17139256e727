/*
 * Bundles a placement id, an optional scenario id and a load timeout that defaults to 5000.
 */
package ads.core

data class AdConfig(
    val placementId: String,
    val scenarioId: String? = null,
    val loadTimeout: Long = 5_000L
) {
    companion object
}
