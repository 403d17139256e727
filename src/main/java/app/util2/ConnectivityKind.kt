/*
 * Closed set of connection kinds, each tagged with an integer code.
 */
package app.util2

sealed class ConnectivityKind(val code: Int) {
    companion object

    object Cellular : ConnectivityKind(0)
    object Wifi : ConnectivityKind(1)
    object Other : ConnectivityKind(-1)
}
