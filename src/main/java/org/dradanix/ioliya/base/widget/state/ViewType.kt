package org.dradanix.ioliya.base.widget.state

/**
 * The page states a [pagestate.ClickInterceptor] can lay over its content.
 */
enum class ViewType { LOADING, EMPTY }
