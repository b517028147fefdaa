/*
 * Orders route comparison entries by sorting each route into a tier from whether any favorited
 * stop belongs to it and from its stored visibility preference, then comparing the tiers in
 * ascending order. Favorited routes come first (hidden favorites just after shown ones), then
 * visible, default and hidden routes. Routes in the same tier compare as equal, so a stable sort
 * keeps their input order.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.ixnonia.android.rider.api.ixnonia.response.RouteComparisonResponse
import com.ixnonia.android.rider.room.entities.FavoritedStop
import com.ixnonia.android.rider.room.entities.RoutePreference
import com.ixnonia.android.rider.room.entities.RoutePreference.Visibility

internal class RouteVisibilityComparator(
    private val favoritedStops: List<FavoritedStop>,
    private val routePreferences: List<RoutePreference>,
) : Comparator<RouteComparisonResponse.RouteComparisonRoute> {
    override fun compare(
        lVal: RouteComparisonResponse.RouteComparisonRoute,
        rVal: RouteComparisonResponse.RouteComparisonRoute,
    ): Int {
        val lFav = favoritedStops.any { it.routeId == lVal.id }
        val lPref = routePreferences.firstOrNull { it.id == lVal.id }
        // A route has a favorite if any favorited stop carries its id, the first preference with a
        // matching id wins, and a route with no preference counts as DEFAULT.
        val lVisibility = lPref?.visibility ?: Visibility.DEFAULT

        // Example: a favorited route marked VISIBLE gets 1, and a route with no favorite and no
        // preference gets 4, so the favorite sorts first.
        val lSort = when {
            lFav && lVisibility != Visibility.NOT_VISIBLE -> 1
            lFav && lVisibility == Visibility.NOT_VISIBLE -> 2
            lVisibility == Visibility.VISIBLE -> 3
            lVisibility == Visibility.DEFAULT -> 4
            lVisibility == Visibility.NOT_VISIBLE -> 5
            else -> 6
        }

        val rFav = favoritedStops.any { it.routeId == rVal.id }
        val rPref = routePreferences.firstOrNull { it.id == rVal.id }
        val rVisibility = rPref?.visibility ?: Visibility.DEFAULT
        val rSort = when {
            rFav && rVisibility != Visibility.NOT_VISIBLE -> 1
            rFav && rVisibility == Visibility.NOT_VISIBLE -> 2
            rVisibility == Visibility.VISIBLE -> 3
            rVisibility == Visibility.DEFAULT -> 4
            rVisibility == Visibility.NOT_VISIBLE -> 5
            else -> 6
        }

        // Negative when the left route's tier is lower, so it goes before the right one.
        return lSort.compareTo(rSort)
    }
}
