/*
 * Builds the ordered list of on-demand service cards. For each relevant service it waits for
 * successfully loaded region bounds and that agency's addresses. It then derives a center point
 * from the service's own addresses and the region bounds. The cards are sorted by distance from
 * the user's latest location, with recently used services placed first. Because of switchMap, a
 * new service list drops the work for the previous one. Because of combineLatest, no list emits
 * until every service has a center point.
 */
package com.ixnonia.android.rider.sources

import com.google.android.gms.maps.model.LatLng
import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandServiceCardItem
import com.ixnonia.android.rider.data.RegionsAndBounds
import com.ixnonia.android.rider.rideconfig.RegionsState.RegionsSuccess
import com.ixnonia.android.rider.sources.OnDemandServicesSource.RelevancyReason
import com.ixnonia.android.rider.sources.OnDemandServicesSource.RelevantOnDemandService
import com.ixnonia.android.rider.util.BoundsCalculator
import com.ixnonia.android.rider.util.DistanceFormatter
import com.ixnonia.android.rider.util.isNonZeroBounds
import com.ixnonia.android.rider.util.mapNonNull
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.util.Comparator
import javax.inject.Inject
import javax.inject.Singleton
import location.LocationFix

@Singleton
class OnDemandCardItemsSource @Inject constructor(
  relevantOnDemandServicesSource: OnDemandServicesSource,
  regionsAndBoundsSource: RegionsCache,
  agencyAddressesSource: AgencyAddressCache,
  currentLocationSource: CurrentLocationSource,
  distanceUtil: DistanceFormatter,
  latLngBoundsUtil: BoundsCalculator
) {
  /**
   * Built once at construction. A new list emits when the service list, any region, or any address
   * stream emits. Because of withLatestFrom, nothing emits until a location fix has arrived, and a
   * location change alone never causes an emission.
   */
  val cardItems: Observable<List<OnDemandServiceCardItem>> =
    relevantOnDemandServicesSource.services
      .switchMap(
        ServiceMapper(
          regionsAndBoundsSource,
          agencyAddressesSource,
          latLngBoundsUtil
        )
      )
      .withLatestFrom(
        currentLocationSource.locationStream, CardItemsCombiner(distanceUtil)
      )

  /**
   * Pairs a service with the center point that the distance sort compares.
   */
  data class ServiceWithCenterLatLng(
    val service: RelevantOnDemandService,
    val centerPoint: LatLng
  )

  private class ServiceMapper(
    private val regionsSource: RegionsCache,
    private val agencyAddressesSource: AgencyAddressCache,
    private val boundsCalculator: BoundsCalculator
  ) :
    Function<List<RelevantOnDemandService>,
      ObservableSource<out List<ServiceWithCenterLatLng>>> {

    override fun apply(services: List<RelevantOnDemandService>): ObservableSource<out List<ServiceWithCenterLatLng>> {
      // combineLatest over an empty list of sources completes without emitting anything. Returning
      // an explicit empty list lets the cards clear instead.
      if (services.isEmpty()) {
        return Observable.just(emptyList())
      }

      // Every region emission starts an address subscription. With maxConcurrency set to
      // Int.MAX_VALUE, earlier subscriptions stay active rather than being cancelled.
      return services.map { service ->
        regionsSource.getRegionSubject(service.details.agency.name, service.details.service.serviceId)
          // Only successfully loaded regions carry bounds
          .mapNonNull { (it as? RegionsSuccess)?.regionsAndBounds }
          .flatMap(
            ServiceRegionMapper(
              agencyAddressesSource,
              service,
              boundsCalculator
            ),
            Int.MAX_VALUE
          )
      }
        .let { serviceObservables ->
          Observable.combineLatest(serviceObservables, ToListMapper)
        }
    }

    // combineLatest passes the latest values as an Array<Any> in source order. The resulting list
    // therefore keeps the order of the services.
    private object ToListMapper :
      Function<Array<Any>, List<ServiceWithCenterLatLng>> {
      override fun apply(services: Array<Any>): List<ServiceWithCenterLatLng> =
        services.map { any -> any as ServiceWithCenterLatLng }
    }

    private class ServiceRegionMapper(
      private val agencyAddressesSource: AgencyAddressCache,
      private val service: RelevantOnDemandService,
      private val boundsCalculator: BoundsCalculator
    ) :
      Function<RegionsAndBounds,
        ObservableSource<out ServiceWithCenterLatLng>> {

      /**
       * Runs again, with a fresh center point, each time the agency's address stream emits.
       */
      override fun apply(regionsAndBounds: RegionsAndBounds) =
        agencyAddressesSource.getAddresses(service.details.agency.name)
          .map(
            CenterPointMapper(
              regionsAndBounds,
              boundsCalculator,
              service
            )
          )

      private class CenterPointMapper(
        private val regionsAndBounds: RegionsAndBounds,
        private val boundsCalculator: BoundsCalculator,
        private val service: RelevantOnDemandService
      ) :
        Function<Array<AgencyAddress>, ServiceWithCenterLatLng> {

        // Keeps only the agency addresses whose addressId appears among the service's own
        // addresses. The center comes from the area spanning those points plus the bounds corners.
        override fun apply(addresses: Array<AgencyAddress>): ServiceWithCenterLatLng {
          val pointsToInclude = addresses.filter { address ->
            service.details.service.addresses.any { it.addressId == address.addressId }
          }.map { address -> address.position.latLng }
            .toMutableList()

          // Bounds that fail isNonZeroBounds are left out, so they do not shift the center.
          if (regionsAndBounds.bounds.isNonZeroBounds()) {
            pointsToInclude += regionsAndBounds.bounds.southwest
            pointsToInclude += regionsAndBounds.bounds.northeast
          }

          val centerPoint = boundsCalculator.boundsOfLatLngs(pointsToInclude).center

          return ServiceWithCenterLatLng(service, centerPoint)
        }
      }
    }
  }

  private class CardItemsCombiner(
    private val distanceUtil: DistanceFormatter
  ) :
    BiFunction<List<ServiceWithCenterLatLng>,
      LocationFix, List<OnDemandServiceCardItem>> {

    /**
     * Kotlin's sortedWith is stable, so the second sort keeps distance order within each group.
     * Example: A is recent at 5 mi, B is not recent at 1 mi, and C is recent at 2 mi. Sorting by
     * distance gives B, C, A, and sorting recent-first then gives C, A, B.
     */
    override fun apply(
      servicesWithCenterPoints: List<ServiceWithCenterLatLng>,
      currentLocation: LocationFix
    ) =
      servicesWithCenterPoints
        .sortedWith(
          DistanceComparator(
            distanceUtil,
            currentLocation
          )
        )
        .sortedWith(RecentlyUsedComparator())
        .map {
          // Each card carries the service details and the string resource of the reason it is
          // shown.
          OnDemandServiceCardItem(
            it.service.details,
            it.service.relevancyReason.resourceId
          )
        }

    private class DistanceComparator(
      private val distanceUtil: DistanceFormatter,
      private val currentLocation: LocationFix
    ) :
      Comparator<ServiceWithCenterLatLng> {

      override fun compare(
        o1: ServiceWithCenterLatLng,
        o2: ServiceWithCenterLatLng
      ): Int {
        // The distance is recomputed on every comparison rather than cached.
        val service1 = distanceUtil.milesBetween(
          currentLocation.latLng, o1.centerPoint
        )
        val service2 = distanceUtil.milesBetween(
          currentLocation.latLng, o2.centerPoint
        )
        return compareValues(service1, service2)
      }
    }

    private class RecentlyUsedComparator :
      Comparator<ServiceWithCenterLatLng> {
      /**
       * Swapping the operands makes true sort before false, so RECENTLY_USED services come first.
       */
      override fun compare(
        o1: ServiceWithCenterLatLng,
        o2: ServiceWithCenterLatLng
      ) =
        (o2.service.relevancyReason == RelevancyReason.RECENTLY_USED).compareTo(o1.service.relevancyReason == RelevancyReason.RECENTLY_USED)
    }
  }
}
