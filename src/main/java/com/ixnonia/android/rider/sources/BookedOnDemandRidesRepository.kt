package com.ixnonia.android.rider.sources

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandRide
import com.ixnonia.android.rider.room.dao.BookedOnDemandRidesDao
import com.ixnonia.android.rider.room.entities.BookedOnDemandRide
import com.ixnonia.android.rider.util.TokenManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject
import javax.inject.Singleton
import ridesapi.RidesApi
import transit.model.BookedOnDemandRideUpdate

/**
 * Repository for managing booked OnDemand rides on the device. This information is cached in a
 * local database through [BookedOnDemandRidesDao].
 */
@Singleton
class BookedOnDemandRidesRepository
@Inject constructor(
        private val ixnoniaApi: RidesApi,
        private val authUtil: TokenManager,
        private val bookedOnDemandRidesDao: BookedOnDemandRidesDao,
        private val ioScheduler: Scheduler
) {

    private val timestampFormatter = DateTimeFormatter
            .ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            .withZone(ZoneOffset.UTC)

    private fun toBookedRide(ride: OnDemandRide): BookedOnDemandRideUpdate {
        val pickupTime = ride.requestedPickup.timestamp
        val instant = pickupTime?.toInstant()
        return BookedOnDemandRideUpdate(ride.rideId, ride.agency, instant)
    }

    /**
     * Clears all booked rides from the local database.
     */
    fun clearRides() {
        bookedOnDemandRidesDao.deleteAllRides()
                .onErrorComplete()
                .subscribeOn(ioScheduler)
                .subscribe()
    }

    /**
     * Returns an [Observable] containing the most recently updated list of the caller's recent
     * bookings. The observable is backed by the database query for visible booked rides by
     * pickup time.
     */
    fun loadVisibleRides(): Observable<List<BookedOnDemandRide>> {
        val ridesExpiration = Instant.now().minus(1, ChronoUnit.DAYS)
        return bookedOnDemandRidesDao.loadVisibleRidesByPickupTime(ridesExpiration)
                .subscribeOn(ioScheduler)
                .distinctUntilChanged()
    }

    /**
     * Emits whether there are booked rides stored in the local database.
     */
    fun hasRides() = bookedOnDemandRidesDao.hasOnDemandRides()

    /**
     * Synchronizes bookings with the caller against a remote endpoint and [bookedOnDemandRidesDao].
     *
     * New rides are inserted into the local cache and any existing instances will be updated if
     * their information has changed with the update.
     */
    fun syncRides() {
        if (authUtil.isAuthenticated()) {
            val expiryTime = timestampFormatter.format(Instant.now().minus(1, ChronoUnit.DAYS))
            ixnoniaApi.fetchRidesSince(authUtil.getToken(), expiryTime)
                    .withLatestFrom(
                            bookedOnDemandRidesDao.hasOnDemandRides(),
                            BiFunction<Array<OnDemandRide>, Boolean, Pair<Array<OnDemandRide>, Boolean>>(::Pair)
                    )
                    .switchMap { (rides, hasRides) ->
                        if (!hasRides && rides.isEmpty()) {
                            ixnoniaApi.fetchRides(authUtil.getToken())
                        } else {
                            Observable.just(rides)
                        }
                    }
                    .observeOn(ioScheduler)
                    .onErrorComplete()
                    .subscribe { rides ->
                        val bookedRides = rides.map(::toBookedRide)
                        bookedOnDemandRidesDao.updateExistingRides(bookedRides)
                        bookedOnDemandRidesDao.insertBookedOnDemandRides(bookedRides)
                    }
        } else {
            clearRides()
        }
    }
}
