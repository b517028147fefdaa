/*
 * Carries a ride's pickup and dropoff time ranges and a source string across Android Parcels. Each
 * writeToParcel writes its fields in a fixed order, and the matching Creator reads them back in
 * that same order. The two nested TimeWindow values are written by TimeWindow's own writeToParcel
 * and rebuilt by TimeWindow.CREATOR, so any change on the write side must be mirrored on the read
 * side.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/** A ride estimate, i.e., a pair of [TimeWindow] describing a range of estimates, for the pickup and dropoff time. */
@SuppressLint("ParcelCreator")
data class RideEstimate (
    var pickupWindow: TimeWindow,
    var dropoffWindow: TimeWindow,
    var source: String

): Parcelable {

    /**
     * Pickup is written before dropoff, and Creator takes the first window it reads as pickup, so
     * swapping these two calls would swap the windows after unparcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        pickupWindow.writeToParcel(dest, flags)
        dropoffWindow.writeToParcel(dest, flags)
        dest.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class TimeWindow (
        var min: Date,
        var max: Date
    ): Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Both dates go through Java serialization, and min is written first, so the first
            // readSerializable in createFromParcel is cast to min.
            dest.writeSerializable(min)
            dest.writeSerializable(max)
        }

        class Creator : Parcelable.Creator<TimeWindow> {

            override fun createFromParcel(parcel: Parcel): TimeWindow {
                return TimeWindow(
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date
                )
            }

            override fun newArray(size: Int): Array<TimeWindow?> = arrayOfNulls(size)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<TimeWindow> = Creator()
        }
    }

    class Creator : Parcelable.Creator<RideEstimate> {

        /**
         * The non-null assertion on readString throws a NullPointerException if a null was read at
         * the source position.
         */
        override fun createFromParcel(parcel: Parcel): RideEstimate {
            return RideEstimate(
                TimeWindow.CREATOR.createFromParcel(parcel),
                TimeWindow.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RideEstimate?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RideEstimate> = Creator()
    }

}
