/*
 * Turns the current route and selected stop into lists of fixed-route service alerts for display.
 * Only success states from FarePaymentRouteSource give a route detail. Each new route detail
 * triggers an inbox request for its agency, and switchMap drops any earlier request still running.
 * stopAlerts combines inbox, route and selected stop, while routeAlerts combines only the first
 * two, so neither emits until every combined source has emitted once. Any later change recomputes
 * the whole list, errors end a stream quietly, and results arrive on the injected scheduler.
 */
package com.ixnonia.android.rider.sources

import com.ixnonia.android.rider.api.ixnonia.response.InboxResponse.ServiceAlertResponse
import com.ixnonia.android.rider.api.ixnonia.response.RouteDetail
import com.ixnonia.android.rider.data.ServiceAnnouncement.FixedRouteServiceAlert
import com.ixnonia.android.rider.sources.FarePaymentRouteSource.RouteState
import com.ixnonia.android.rider.util.mapNonNull
import hermesapi.HermesApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import java.util.Date
import javax.inject.Inject
import di.ScreenScope

/**
 * Returns [FixedRouteServiceAlert] based on the selected stop and routeDetail
 */
@ScreenScope
public class RouteServiceAlerts @Inject constructor(
    routeDetailLoadingStateSource: FarePaymentRouteSource,
    selectedStopIdAndNameSource: StopSelectionSource,
    scheduler: Scheduler,
    hermesApi: HermesApi
) {

  /**
   * extractRouteDetail returns null for every state other than SuccessRouteState, so loading or
   * failed states carry no route detail.
   */
  private val routeDetail =
    routeDetailLoadingStateSource.states.mapNonNull(RouteState::extractRouteDetail)

  /**
   * stopAlerts and routeAlerts each subscribe to this chain on their own, so the switchMap lambda
   * and its inbox request run once per subscriber for each route detail.
   */
  private val inbox =
    routeDetail
        .switchMap { hermesApi.getInbox(it.agency.name) }

  /**
   * A failure, including an IllegalArgumentException thrown by AlertEntity.fromEntities, is
   * replaced by an empty completion, so subscribers get no further lists after an error.
   */
  public val stopAlerts: Observable<List<FixedRouteServiceAlert>> =
    Observable.combineLatest(
        inbox,
        routeDetail,
        selectedStopIdAndNameSource.selections,
        { inboxResponse, routeDetail, selectedStopIdAndName ->
          alertsForRouteAndStop(
              inboxResponse.data.serviceAlerts,
              routeDetail.agency.longName,
              routeDetail.id,
              selectedStopIdAndName.id
          )
        })
        .onErrorResumeNext(StopAlertsErrorFallback)
        .observeOn(scheduler)

  /**
   * Works like stopAlerts but ignores stop selection, so it can emit before any stop is chosen.
   */
  public val routeAlerts: Observable<List<FixedRouteServiceAlert>> =
    Observable.combineLatest(inbox, routeDetail, { inboxResponse, routeDetail ->
      alertsForRoute(
          inboxResponse.data.serviceAlerts,
          routeDetail.agency.longName,
          routeDetail.id
      )
    })
        .onErrorResumeNext(RouteAlertsErrorFallback)
        .observeOn(
            scheduler
        )

  /**
   * Returns [FixedRouteServiceAlert]s matching [routeId] or [stopId]
   */
  private fun alertsForRouteAndStop(
          responses: Array<ServiceAlertResponse>,
          agencyName: String,
          routeId: Int,
          stopId: Int
  ): List<FixedRouteServiceAlert> {

    // An alert is kept when at least one entity pair parses to an entity that matches this route
    // or this stop. If no pair parses, takeIf gives null, and null == true is false, so the alert
    // is dropped. Example: [[3, null], [null, 9]] with routeId 4 and stopId 9 matches through the
    // stop entity.
    val alerts = responses
        .filter { response ->
          response.entities
              .mapNotNull(AlertEntity.Companion::fromEntities)
              .takeIf { it.isNotEmpty() } // filter out non-fixed route Service Alerts
              ?.any {
                // The when covers every subclass of the sealed AlertEntity, so adding a subclass
                // makes the compiler require a new branch here.
                when (it) {
                  is AlertEntity.RouteEntity -> it.routeId == routeId
                  is AlertEntity.StopEntity -> it.stopId == stopId
                }
              } == true
        }.map { response ->
          val startAt = Date(response.startAt * 1000)
          // startAt is multiplied by 1000 as a seconds-to-milliseconds step, so 90 becomes 90000
          // ms. Unlike alertsForRoute, routeIds and stopIds are left empty.
          FixedRouteServiceAlert(
              id = response.uuid,
              agencyLongName = agencyName,
              description = response.description,
              header = response.header,
              priority = FixedRouteServiceAlert.Priority.from(response.priority),
              cause = FixedRouteServiceAlert.Cause.from(response.cause),
              startAt = startAt,
              routeIds = emptyList(),
              stopIds = emptyList()
          )
        }

    return alerts
  }

  /**
   * Returns [FixedRouteServiceAlert]s matching [routeId], plus all stop specific ones
   */
  private fun alertsForRoute(
    responses: Array<ServiceAlertResponse>,
    agencyName: String,
    routeId: Int
  ): List<FixedRouteServiceAlert> {

    // An alert passes if it has any parsable stop entity, whichever stop that is, or a route
    // entity for routeId. So [[2, null]] with routeId 5 is dropped, but [[2, null], [null, 8]] is
    // kept.
    val alerts = responses
        .filter { response ->
          response.entities
              .mapNotNull(AlertEntity.Companion::fromEntities)
              .takeIf { it.isNotEmpty() } // filter out non-fixed route Service Alerts
              ?.any {
                when (it) {
                  is AlertEntity.RouteEntity -> it.routeId == routeId
                  is AlertEntity.StopEntity -> true
                }
              } == true
        }
        .map { response ->
          val startDate = Date(response.startAt * 1000)
          // Ids come from every entity pair, not only pairs that parsed. The first slot of each
          // pair goes to routeIds and the last slot to stopIds when non-null, so [[3, null],
          // [null, 8]] gives routeIds [3] and stopIds [8].
          val serviceAlertRouteIds = ArrayList<Int>()
          val serviceAlertStopIds = ArrayList<Int>()
          response.entities
              .forEach {
                it.firstOrNull()?.let { serviceAlertRouteIds.add(it) }
                it.last()?.let { serviceAlertStopIds.add(it) }

              }

          FixedRouteServiceAlert(
              id = response.uuid,
              agencyLongName = agencyName,
              description = response.description,
              header = response.header,
              priority = FixedRouteServiceAlert.Priority.from(response.priority),
              cause = FixedRouteServiceAlert.Cause.from(response.cause),
              startAt = startDate,
              routeIds = serviceAlertRouteIds,
              stopIds = serviceAlertStopIds
          )
        }
    return alerts
  }

  /**
   * A sealed class used to coarsely distinguish Service Alerts as
   * route specific or stop specific
   */
  public sealed class AlertEntity() {

    public data class RouteEntity(val routeId: Int) : AlertEntity()

    public data class StopEntity(val stopId: Int) : AlertEntity()

    public companion object {
      /**
       * Returns a [RouteEntity] or [StopEntity] based on tuple passed in if valid, otherwise null
       *
       *  - If the input is not size 2: [IllegalArgumentException]
       *
       *  - If input has both a route id and a stop id, or neither: null
       *
       *  - If input is a valid route or stop: [AlertEntity.StopEntity] or
       *  [AlertEntity.RouteEntity]
       */
      fun fromEntities(entities: Array<Int?>): AlertEntity? {
        // A size other than 2 throws IllegalArgumentException through require, and that exception
        // leaves the callers' filter and ends the alert stream.
        if (entities.size != 2) {
          require(value = false) { "Expected 2 Service Alert Entities, but got ${entities.size}" }
        }

        val first = entities.firstOrNull()
        val second = entities.last()

        // [5, null] gives RouteEntity(5) and [null, 7] gives StopEntity(7). [5, 7] and [null,
        // null] give null, which the callers' mapNotNull skips.
        return when {
          first != null && second == null -> RouteEntity(first)
          first == null && second != null -> StopEntity(second)
          else -> null
        }
      }
    }
  }

  /**
   * Both fallbacks ignore the throwable and return an empty Observable, which completes the stream
   * without emitting.
   */
  private object StopAlertsErrorFallback :
          Function<Throwable, ObservableSource<out List<FixedRouteServiceAlert>>> {
    override fun apply(t: Throwable) = emptyOnError(t)

    fun emptyOnError(type: Throwable) = Observable.empty<List<FixedRouteServiceAlert>>()
  }

  private object RouteAlertsErrorFallback :
          Function<Throwable, ObservableSource<out List<FixedRouteServiceAlert>>> {

    override fun apply(t: Throwable) = emptyOnError(t)

    fun emptyOnError(type: Throwable) = Observable.empty<List<FixedRouteServiceAlert>>()
  }
}

/**
 * Extracts [RouteDetail] from [RouteState]
 */
private fun RouteState.extractRouteDetail(): RouteDetail? {
  // The as? cast gives null for any RouteState that is not a SuccessRouteState.
  return (this as? RouteState.SuccessRouteState)?.routeDetail
}
