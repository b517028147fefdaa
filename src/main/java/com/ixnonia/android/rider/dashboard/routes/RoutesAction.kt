package com.ixnonia.android.rider.dashboard.routes

/**
 * What the user did on the routes tab.
 */
sealed class RoutesAction {
    /** A route row was tapped; it carries the route's id alone. */
    data class RouteIdSelected(val routeId: Int) : RoutesAction()
}
