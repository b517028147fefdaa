/*
 * Fills in a raw stop ID for favorited stops stored without one by fetching route detail from
 * HermesApi and rewriting each such favorite. migrateFavoritedStops reads one list of favorites
 * and looks at each one still lacking a rawStopId. It deletes a favorite at once when its route ID
 * is absent, and otherwise starts a route-detail request. The nested consumer uses that request's
 * result to replace or delete the favorite through the migrator's DAO. Work is observed on the
 * injected scheduler, and request errors are dropped.
 */
package com.ixnonia.android.rider.room

import com.ixnonia.android.rider.api.ixnonia.response.RouteDetail
import com.ixnonia.android.rider.room.dao.FavoritedStopsDao
import com.ixnonia.android.rider.room.entities.FavoritedStop
import hermes.HermesApi
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

// Looks up the raw stop ID of favorited stops that were saved without one
class FavoritedStopsMigrator @Inject constructor(
    private val favoritedStopsDao: FavoritedStopsDao,
    private val hermesApi: HermesApi,
    private val scheduler: Scheduler,
) {
    /**
     * take(1) handles only the first list emitted, so any later emission, such as one caused by
     * the deletes and inserts below, is ignored.
     */
    fun migrateFavoritedStops() {
        favoritedStopsDao.loadAll()
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .take(1)
            .subscribe { favoriteStops ->
                val favoriteStopsToMigrate = favoriteStops.filter { it.rawStopId == null }

                // Each favorite gets its own request, so replies can arrive and be written in any
                // order.
                favoriteStopsToMigrate.forEach { favoritedStop ->
                    favoritedStop.routeId
                        ?.toInt()?.let { routeId ->
                            hermesApi.getRouteDetail(routeId.toString())
                                .observeOn(scheduler)
                                .subscribe(
                                    FavoritedStopMigrationConsumer(favoritedStop, this),
                                    ErrorIgnoringConsumer,
                                )
                        }
                        ?: run {
                            // the route ID is missing, so remove the favorite
                            favoritedStopsDao.deleteFavoritedStop(favoritedStop)
                        }
                }
            }
    }

    /**
     * Keeps one favorite and the migrator so that the reply to this favorite's request can reach
     * the DAO.
     */
    private class FavoritedStopMigrationConsumer(
        private val favoritedStop: FavoritedStop,
        private val migrator: FavoritedStopsMigrator,
    ) : Consumer<RouteDetail> {
        override fun accept(routeDetail: RouteDetail) {
            replaceFavoritedStop(routeDetail)
        }

        private fun replaceFavoritedStop(routeDetail: RouteDetail) {
            // match by cluster ID, or else by stop name
            val matchingStop = routeDetail.stops.find {
                // The first stop matching either field wins. For example, a same-named stop listed
                // before the stop with the matching cluster ID is the one chosen.
                it.id == favoritedStop.clusterId || it.name == favoritedStop.stopName
            }

            // The old row is deleted before the copy with clusterId cleared is added. A matched
            // stop whose rawStopId is null falls through to the delete branch.
            matchingStop?.rawStopId?.toInt()?.let {
                val newFavorite = favoritedStop.copy(rawStopId = it, clusterId = null)
                migrator.favoritedStopsDao.deleteFavoritedStop(favoritedStop)
                migrator.favoritedStopsDao.addFavoritedStop(newFavorite)
            } ?: run {
                // if we can't find a match, remove the favorite
                migrator.favoritedStopsDao.deleteFavoritedStop(favoritedStop)
            }
        }
    }

    /**
     * A failed lookup leaves the favorite unchanged without a rawStopId, so a later call to
     * migrateFavoritedStops picks it up again.
     */
    private object ErrorIgnoringConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) = Unit
    }
}
