/*
 * Checks RouteVisibilityComparator, which ranks routes for the routes tab using the rider's
 * favourite stops and route preferences. The comparator is built from both lists and passed to
 * sortedWith, and ids are read back to check the order.
 */
package com.ixnonia.android.rider.dashboard.routes

import com.ixnonia.android.rider.api.ixnonia.response.RouteComparisonResponse.RouteComparisonRoute
import com.ixnonia.android.rider.room.entities.FavoritedStop
import com.ixnonia.android.rider.room.entities.RoutePreference
import com.ixnonia.android.rider.room.entities.RoutePreference.Visibility
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order of the routes tab's list: favourites first, then the rider's route preferences. */
class RouteOrderTest {
  private fun route(id: Int) = RouteComparisonRoute(id, 1, "Route $id", "$id", emptyArray(), "1F77B4", intArrayOf())
  /**
   * A favourite stop is tied to a route by its last argument. Its stop id is derived from the
   * route id only to make it unique.
   */
  private fun favourite(routeId: Int) = FavoritedStop(41000 + routeId, "Stop", 0L, routeId)

  @Test
  fun favouritesComeFirstEvenHiddenOnesThenShownThenUnsetThenHiddenRoutesKeepingTheirOrderWithinARank() {
    val preferences = listOf(
      RoutePreference(2, Visibility.NOT_VISIBLE), RoutePreference(3, Visibility.VISIBLE),
      RoutePreference(5, Visibility.NOT_VISIBLE), RoutePreference(6, Visibility.DEFAULT),
    )
    val order = RouteVisibilityComparator(listOf(favourite(4), favourite(5)), preferences)
    val sorted = listOf(1, 2, 3, 4, 5, 6, 7).map(::route).sortedWith(order).map { it.id }
    // Traced: favourites 4 and 5 come first (5 even though hidden), then VISIBLE 3, then 1, 6 and
    // 7 (DEFAULT counts as unset), and finally hidden 2. Routes of equal rank keep their input
    // order because sortedWith is stable.
    assertEquals(listOf(4, 5, 3, 1, 6, 7, 2), sorted)
  }

  @Test
  fun aFavouriteOfAnotherRouteOrAPreferenceOfAnotherRouteChangesNothing() {
    val order = RouteVisibilityComparator(listOf(favourite(9)), listOf(RoutePreference(8, Visibility.VISIBLE)))
    // Neither route has a favourite or a preference, so they compare equal.
    assertEquals(0, order.compare(route(1), route(2)))
  }
}
