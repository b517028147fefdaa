/*
 * Polls vehicle statuses for whichever route has most recently loaded successfully, at an interval
 * read from remote config. A route or interval change restarts polling for the new pair. Each
 * response is converted to a list of VehicleStatus, coloured with the route's colour. The
 * resulting stream is passed through replayRefCountObservable.
 */
package com.ixnonia.android.rider.sources

import com.ixnonia.android.rider.api.ixnonia.response.RouteDetail
import com.ixnonia.android.rider.data.VehicleStatus
import com.ixnonia.android.rider.routedetail.VehicleStatusMapper
import com.ixnonia.android.rider.util.RemoteConfigRepository
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.mapNonNull
import com.ixnonia.android.rider.util.pollObservable
import com.ixnonia.android.rider.util.replayRefCountObservable
import di.ScreenScope
import hermes.TranslocArrivalsApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Polls [VehicleStatus]es for the loaded [RouteDetail], at the interval given by [RemoteConfigRepository].
 */
@ScreenScope
class VehicleStatusRepository @Inject constructor(
    hermesApi: TranslocArrivalsApi,
    routeDetailLoadingStateSource: FarePaymentRouteSource,
    vehicleStatusConverter: VehicleStatusMapper,
    @Named("COMPUTATION") scheduler: Scheduler,
    colorUtils: ThemeColors,
    remoteConfig: RemoteConfigRepository,
) {

    /**
     * combineLatest emits nothing until both a successful route and an interval exist. switchMap
     * then drops the previous polling chain whenever either one changes. A failed fetch becomes
     * empty, so that poll emits nothing instead of an error.
     */
    val vehicleStatuses: Observable<List<VehicleStatus>> = (
        Observable.combineLatest(
            routeDetailLoadingStateSource.states.mapNonNull {
                (it as? FarePaymentRouteSource.RouteState.SuccessRouteState)?.routeDetail
            },
            remoteConfig.observeVehicleStatusInterval(),
            ::Pair
        ).switchMap { (routeDetail, intervalSeconds) ->

            // poll vehicle statuses from the api on a timer
            (
                hermesApi.getVehicleStatuses(
                    routeDetail.agency.id.toString(),
                    routeDetail.id.toString()
                )
                    .onErrorResumeNext { Observable.empty() }
            ).pollObservable(
                0L,
                intervalSeconds,
                TimeUnit.SECONDS,
                scheduler
            ).map {

                // The route colour is parsed again on every poll result, from the routeDetail
                // captured for the current switchMap pass.
                val routeColor = colorUtils.parseColor(routeDetail.color)
                val pulseColor = colorUtils.buildColorGroup(routeColor).primary

                // startWith emits an empty list first, so vehicles from the previous route or
                // interval are cleared right away.
                vehicleStatusConverter.toVehicleStatusList(
                    it,
                    routeColor,
                    pulseColor
                )
            }.startWith(Observable.just(emptyList()))
        }
    ).replayRefCountObservable()

}
