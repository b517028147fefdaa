package com.ixnonia.android.rider.room.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonia.android.rider.room.entities.BookedOnDemandRide
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.time.Instant
import transit.model.BookedOnDemandRideUpdate

/**
 * Rides with a null estimated_pickup_time never match the pickup-time query, because NULL > x is
 * not true. Hidden rides stay in the table until deleteAllRides. Inserts with IGNORE leave
 * existing rows untouched. addBookedOnDemandRide replaces the whole row, hidden flag included.
 */
@Keep
@Dao
interface BookedOnDemandRidesDao {
  /**
   * get all visible booked rides with an estimated pickup time after [pickupTime]
   */
  @Query("SELECT * FROM booked_on_demand_rides WHERE estimated_pickup_time > :pickupTime AND hidden = 0")
  fun loadVisibleRidesByPickupTime(pickupTime: Instant): Observable<List<BookedOnDemandRide>>

  /**
   * checks if there are any rides
   */
  @Query("SELECT CASE WHEN EXISTS(SELECT * FROM booked_on_demand_rides) THEN 1 ELSE 0 END AS RESULT")
  fun hasOnDemandRides(): Observable<Boolean>

  /**
   * insert a new booking
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun addBookedOnDemandRide(rides: BookedOnDemandRide)

  /**
   * update existing rides with new information
   */
  @Update
  fun updateExistingRides(rides: List<@JvmSuppressWildcards BookedOnDemandRideUpdate>)

  /**
   * insert rides, ignoring rides that already exist
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insertBookedOnDemandRides(rides: List<@JvmSuppressWildcards BookedOnDemandRideUpdate>)

  /**
   * sets hidden to true on the ride with id [rideId]
   */
  @Query("UPDATE booked_on_demand_rides SET hidden = 1 where ride_id = :rideId")
  fun hideRide(rideId: String)

  /**
   * deletes all ride rows from the booked_on_demand_rides table and returns a [Completable]
   */
  @Query("DELETE FROM booked_on_demand_rides")
  fun deleteAllRides(): Completable
}
