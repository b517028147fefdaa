/*
 * Turns the first selected route ID into a stream of loading, success or unavailable states by
 * fetching the route detail from the arrivals API. RouteIdToStateMapper does the fetch and calls
 * back into onState for each successful detail. That callback logs an analytics event when the
 * route's agency offers a deep-linkable Token Transit payment provider. The resulting states
 * stream is passed through replayRefCountObservable.
 */
package com.ixnonia.android.rider.sources

import android.os.Bundle
import arrivalsapi.IxnoniaArrivalsApi
import com.ixnonia.android.rider.api.ixnonia.response.RouteDetail
import com.ixnonia.android.rider.data.Agency
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.replayRefCountObservable
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject

@ScreenScope
class FarePaymentRouteSource @Inject internal constructor(
    selectedRouteIdSource: SelectedRouteIdSource,
    api: IxnoniaArrivalsApi,
    private val logger: AnalyticsLogger
) {
    private class RouteIdToStateMapper internal constructor(
        private val api: IxnoniaArrivalsApi,
        private val farePaymentRouteSource: FarePaymentRouteSource

    ) : Function<Int, ObservableSource<RouteState>> {
        /**
         * Emits LoadingRouteState first, then a SuccessRouteState for each detail, and any error
         * becomes a single UnavailableRouteState. Because doOnNext sits before the error fallback
         * and before startWith, only success states reach onState.
         */
        override fun apply(routeId: Int): ObservableSource<RouteState> {
            return api.getRouteDetail(routeId.toString())
                .map<RouteState> { RouteState.SuccessRouteState(it) }
                .doOnNext { farePaymentRouteSource.onState(it) }
                .onErrorResumeNext { _ -> Observable.just(RouteState.UnavailableRouteState()) }
                .startWith(Observable.just(RouteState.LoadingRouteState()))
        }
    }

    sealed class RouteState {
        /**
         * Any two instances compare equal and share one hash, so separate unavailable or loading
         * objects count as the same value.
         */
        class UnavailableRouteState : RouteState() {
            override fun equals(other: Any?): Boolean = other != null && other is UnavailableRouteState
            override fun hashCode(): Int = UnavailableRouteState::class.java.hashCode()
        }
        class LoadingRouteState : RouteState() {
            override fun equals(other: Any?): Boolean = other != null && other is LoadingRouteState
            override fun hashCode(): Int = LoadingRouteState::class.java.hashCode()
        }
        data class SuccessRouteState(val routeDetail: RouteDetail) : RouteState()
    }

    private fun onState(state: RouteState) {
        logDeepLink(state)
    }

    private fun logDeepLink(state: RouteState) {
        // log when the route's agency offers a deep-linkable Token Transit payment provider
        (state as? RouteState.SuccessRouteState)?.let {
            // A null provider list, or no provider that is both deep-linkable and Token Transit,
            // logs nothing. With several matches, only the first is logged.
            it.routeDetail.agency.paymentProviders
                ?.firstOrNull { paymentProvider -> paymentProvider.deepLink && paymentProvider.name == Agency.FarePaymentService.TOKEN_TRANSIT }
                ?.let { provider ->
                    val paramBundle = Bundle()
                    paramBundle.putString(AnalyticsLogger.AnalyticsParam.PROVIDER_NAME.paramName, provider.name.description)
                    paramBundle.putString(AnalyticsLogger.AnalyticsParam.PROVIDER_ID.paramName, provider.id)
                    paramBundle.putString(AnalyticsLogger.AnalyticsParam.AGENCY_NAME.paramName, it.routeDetail.agency.name)
                    paramBundle.putInt(AnalyticsLogger.AnalyticsParam.AGENCY_ID.paramName, it.routeDetail.agency.id)
                    logger.logEvent(AnalyticsLogger.AnalyticsEvent.FR_DEEPLINK_ENABLED_AGENCY_LOADED, paramBundle)
                }
        }
    }

    /**
     * take(1) keeps only the first route ID ever selected, so later emitRouteId calls do not
     * trigger a new fetch. The mapper receives this so that its successes are logged here.
     */
    val states: Observable<RouteState> =
        (
            selectedRouteIdSource.routeIds
                .take(1)
                .flatMap(RouteIdToStateMapper(api, this), Integer.MAX_VALUE)
        ).replayRefCountObservable()


}
