package com.ixnonia.android.rider.favoritebutton

import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.room.dao.FavoritedStopsDao
import com.ixnonia.android.rider.room.dao.RoutePreferencesDao
import com.ixnonia.android.rider.room.entities.FavoritedStop
import com.ixnonia.android.rider.room.entities.RoutePreference
import com.ixnonia.android.rider.sources.SelectedRouteIdSource
import com.ixnonia.android.rider.sources.StopSelectionSource
import com.ixnonia.android.rider.sources.StopSelectionSource.StopIdAndName
import com.ixnonia.android.rider.util.TextFormatter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Date
import javax.inject.Inject

class FavoriteButtonViewModel @Inject constructor(
    selectedRouteIdSource: SelectedRouteIdSource,
    selectedStopIdAndNameSource: StopSelectionSource,
    private val favoritedStopsDao: FavoritedStopsDao,
    private val routePreferencesDao: RoutePreferencesDao,
    private val scheduler: Scheduler,
    private val stringFormatUtils: TextFormatter
) : BaseModel() {

    /**
     * Emits only once both a route and a stop are known, then again whenever either one changes.
     */
    private val routeAndStop: Observable<Pair<Int, StopIdAndName>> = Observable.combineLatest(
        selectedRouteIdSource.routeIds,
        selectedStopIdAndNameSource.selections,
        RouteStopPairCombiner
    )

    val buttonStates: Observable<FavoriteButtonViewModel2>

    /**
     * Emits a FavoriteButtonViewModel2 with the favorited state and label of the stop
     * Since the DAO runs on another thread, an unfavorited state with an empty label
     * is emitted first
     */
    private val stopFavoriteLabels = routeAndStop
        .observeOn(scheduler)
        .flatMapSingle { (routeId, stopIdAndName) ->
            favoritedStopsDao
                .isStopFavoritedSingle(stopIdAndName.rawStopId, stopIdAndName.id, routeId)
        }
        .map { isFavorited ->
            val stringResId = if (isFavorited) R.string.stop_label_tap_for_favorites else 2131886844
            FavoriteButtonViewModel2(isFavorited, stringFormatUtils.getLocalizedString(stringResId))
        }
        .startWith(Observable.just(FavoriteButtonViewModel2(false, "")))

    /**
     * Watches DAO for changes in the favorites state of the stop
     */
    private val directionStates = routeAndStop
        .observeOn(scheduler)
        .switchMap { (routeId, stopIdAndName) ->
            favoritedStopsDao.isStopFavorited(stopIdAndName.rawStopId, stopIdAndName.id, routeId)
        }
        .map { isFavorited ->

            //The same label is used for either direction
            val stringResId = R.string.stop_label_tap_for_favorites
            // FORWARD (sign 1) means favorited; StateChangeFilter reads favorited state back from
            // this sign.
            val direction = if (isFavorited) FavoriteButtonView.Direction.FORWARD else FavoriteButtonView.Direction.BACKWARD
            FavoriteButtonViewModel2(direction, stringFormatUtils.getLocalizedString(stringResId))
        }

    /**
     * Must stay below stopFavoriteLabels and directionStates. Kotlin runs initializers in
     * declaration order, so those fields would still be null here otherwise.
     */
    init {
        // buffer(2, 1) yields overlapping pairs [a,b], [b,c], so each state is judged against the
        // one before it.
        val stateChanges = Observable
            .merge(stopFavoriteLabels, directionStates)
            .buffer(2, 1)
            .filter(StateChangeFilter)
            .map(SecondStateSelector)

        buttonStates = stateChanges
    }

    /**
     * Emits the string resource of the message telling whether
     * a favorite was added or removed on the tap
     */
    fun toggleFavorite(tap: Observable<Unit>): Observable<Int> = tap
        .withLatestFrom(routeAndStop, TapRouteStopCombiner)
        .observeOn(scheduler)
        .switchMapSingle { (routeId, stopIdAndName) ->
            favoritedStopsDao
                .isStopFavoritedSingle(stopIdAndName.rawStopId, stopIdAndName.id, routeId)
                .map(FavoriteToggleFunction(stopIdAndName, routeId))
        }


    /**
     * For taps from the user, puts data into the DAO
     * and responds with the string resource of the message to show
     */
    private inner class FavoriteToggleFunction constructor(
        private val stopIdAndName: StopIdAndName,
        private val routeId: Int
    ) : Function<Boolean, Int> {

        /**
         * -1 marks a missing id. The raw stop id is stored when present, otherwise id. At most one
         * field is non-null, and both are null when both ids are -1.
         */
        override fun apply(isFavorited: Boolean): Int {
            //Invoke the stop favoriting side effect prior to updating the view
            val favoritedStop = FavoritedStop(
                if (stopIdAndName.rawStopId != -1) stopIdAndName.rawStopId else null,
                stopIdAndName.name,
                Date().time,
                routeId,
                if (stopIdAndName.id != -1 && stopIdAndName.rawStopId == -1) stopIdAndName.id else null
            )

            //If the stop was not favorited yet, add it to the DAO
            //and set the route preference
            //Otherwise delete
            val stopLabel: Int
            if (!isFavorited) {
                favoritedStopsDao.addFavoritedStop(favoritedStop)
                // Favoriting also makes the route VISIBLE; removing a favorite leaves the route
                // preference unchanged.
                routePreferencesDao.setRoutePreference(RoutePreference(routeId, RoutePreference.Visibility.VISIBLE))
                stopLabel = R.string.added_favorites
            } else {
                favoritedStopsDao.deleteFavoritedStop(stopIdAndName.id, stopIdAndName.rawStopId, routeId)
                stopLabel = R.string.removed_favorites
            }

            return stopLabel
        }
    }

    /**
     * Filters buffers from two successive levels of FavoriteButtonViewModel2's
     * that contain only state changes for the initial as well as any animation signs
     */
    private object StateChangeFilter: Predicate<MutableList<FavoriteButtonViewModel2>> {
        override fun test(t: MutableList<FavoriteButtonViewModel2>): Boolean {
            val item1 = t[0]
            val item2 = t[1]

            // A second item without initiallyFavorited is a direction update. It passes only if
            // its favorited state differs from the first item's. Example: FORWARD then FORWARD is
            // dropped; initially false then FORWARD passes.
            if(item2.initiallyFavorited == null) {
                // If the first item has neither initiallyFavorited nor a direction, it counts as
                // not favorited.
                val initial = item1.initiallyFavorited ?: (item1.direction?.sign == FavoriteButtonView.Direction.FORWARD.sign)
                val final = item2.direction?.sign == FavoriteButtonView.Direction.FORWARD.sign

                return initial != final
            }

            // Second items that carry initiallyFavorited always pass.
            return true
        }
    }

    private object SecondStateSelector : Function<MutableList<FavoriteButtonViewModel2>, FavoriteButtonViewModel2> {
        /**
         * The newer state of the pair is the one rendered.
         */
        override fun apply(t: MutableList<FavoriteButtonViewModel2>) = t[1]
    }

    /**
     * withLatestFrom drops taps made before a route and stop have been selected; the tap value
     * itself is ignored.
     */
    private object TapRouteStopCombiner : BiFunction<Unit, Pair<Int, StopIdAndName>, Pair<Int, StopIdAndName>> {
        override fun apply(tap: Unit, routeAndStop: Pair<Int, StopIdAndName>) = routeAndStop
    }
    
    private object RouteStopPairCombiner : BiFunction<Int, StopIdAndName, Pair<Int, StopIdAndName>> {
        override fun apply(routeId: Int, stopIdAndName: StopIdAndName) =
            Pair(routeId, stopIdAndName)
    }
}

/**
 * Only one of initiallyFavorited and direction is set when built through the secondary
 * constructors.
 */
data class FavoriteButtonViewModel2 (
    var initiallyFavorited: Boolean?,
    var direction: FavoriteButtonView.Direction?,
    var contentDescription: kotlin.String) {

constructor (direction: FavoriteButtonView.Direction, contentDescription: kotlin.String) : this(null, direction, contentDescription) {
}
constructor (initiallyFavorited: Boolean, contentDescription: kotlin.String) : this(initiallyFavorited, null, contentDescription) {
}

}
