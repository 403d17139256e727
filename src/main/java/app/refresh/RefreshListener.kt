/*
 * Callbacks fired by pull-down refresh and pull-up load-more gestures.
 */
package app.refresh

interface RefreshListener {
    fun onRefresh()
    fun onLoadMore()
}
