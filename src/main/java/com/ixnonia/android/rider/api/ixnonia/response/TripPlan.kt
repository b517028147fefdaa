/*
 * Holds one planned trip with its legs and an optional transit fare, and moves it across Android
 * parcels. writeToParcel and Creator.createFromParcel must use the same field order: id, two
 * positions, duration, the leg count and then each leg, and a 0/1 flag before the fare. Equality,
 * hashing and toString handle the legs array by content. activeStepPosition is declared in the
 * class body, so it is not part of equals, hashCode, toString or the parcel.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import java.util.Arrays

@SuppressLint("ParcelCreator")
data class TripPlan constructor(
        var id: Long,
        var startPosition: LatLng,
        var endPosition: LatLng,
        var duration: Int,
        var legs: Array<Leg>,
        var transitFare: MonetaryValue?
) : Parcelable {
    var activeStepPosition = 0

    override fun hashCode(): Int {
        // Folds the 64-bit id into an int by xor-ing its high and low halves, then sums the parts;
        // a null fare adds 0.
        return (id xor (id ushr 32)).toInt() + startPosition.hashCode() + endPosition.hashCode() + duration + Arrays.hashCode(legs) + (transitFare?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is TripPlan) {
            false
        } else {
            other.id == id &&
                    other.startPosition == startPosition &&
                    other.endPosition == endPosition &&
                    other.duration == duration &&
                    Arrays.equals(other.legs, legs) &&
                    other.transitFare == transitFare
        }
    }

    fun getDisplayedLegs(): List<Leg> {
        val display = mutableListOf<Leg>()
        legs.forEach { leg ->
            if (leg.mode == Mode.WALKING && leg.distance >= 6.0 || leg.mode == Mode.TRANSIT) {
                display.add(leg)
            }
        }
        return display
    }

    override fun toString(): String {
        return "TripPlan(id=$id, startPosition=$startPosition, endPosition=$endPosition, duration=$duration, legs=${Arrays.toString(legs)}, transitFare=$transitFare)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(id)
            writeParcelable(startPosition, flags)
            writeParcelable(endPosition, flags)
            writeInt(duration)

            // The count tells createFromParcel how many legs to read back.
            writeInt(legs.size)
            legs.forEach { leg ->
                leg.writeToParcel(this, flags)
            }

            val fare = this@TripPlan.transitFare
            if (fare == null) {
                // 0 marks a missing fare, and the reader checks this flag before it tries to read
                // a MonetaryValue.
                writeInt(0)
            } else {
                writeInt(1)
                fare.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<TripPlan> {

        override fun createFromParcel(source: Parcel): TripPlan {
            val id = source.readLong()
            val startPosition = source.readParcelable<LatLng>(TripPlan::class.java.classLoader)
            val endPosition = source.readParcelable<LatLng>(TripPlan::class.java.classLoader)
            val duration = source.readInt()

            val legsSize = source.readInt()
            val legs = Array(legsSize) { Leg.CREATOR.createFromParcel(source) }

            val transitFare = if (source.readInt() == 0) {
                null
            } else {
                MonetaryValue.CREATOR.createFromParcel(source)
            }

            // The positions are non-null properties, so a null read from the parcel throws here.
            return TripPlan(id, startPosition!!, endPosition!!, duration, legs, transitFare)
        }

        override fun newArray(size: Int): Array<TripPlan?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TripPlan> = Creator()
    }
}
