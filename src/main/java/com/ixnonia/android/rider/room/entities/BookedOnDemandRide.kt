package com.ixnonia.android.rider.room.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * a rider's booked on-demand ride
 */
@Entity(tableName = "booked_on_demand_rides")
@Keep
data class BookedOnDemandRide(
  @PrimaryKey @ColumnInfo(name = "ride_id") val rideId: String,
  @ColumnInfo(name = "agency_name") val agencyName: String,
  @ColumnInfo(name = "estimated_pickup_time") val pickupTime: Instant?,
  @ColumnInfo(name = "hidden", defaultValue = "0") val isHidden: Boolean = false
)
