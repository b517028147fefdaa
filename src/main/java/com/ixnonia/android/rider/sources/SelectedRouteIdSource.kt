/*
 * Holds the route IDs pushed through emitRouteId and replays all of them, in order, to every
 * subscriber of routeIds, including late ones.
 */
package com.ixnonia.android.rider.sources

import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject

/**
 * Stream of selected route IDs
 */
@ScreenScope
class SelectedRouteIdSource @Inject constructor() {

    private val routeIdSubject: ReplaySubject<Int> = ReplaySubject.create()

    val routeIds: Observable<Int> = routeIdSubject

    fun emitRouteId(routeId: Int) {
        routeIdSubject.onNext(routeId)
    }

}
