/*
 * Carries a ride id and an agency name across intents as a hand-written Parcelable. Both strings
 * are written in a fixed order and read back in that same order by the nested creator.
 */
package com.ixnonia.android.rider.ridedetail

import android.os.Parcel
import android.os.Parcelable

data class RideDetailLaunchInfo(
    var rideId: String,
    var agencyName: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideDetailLaunchInfo> = RideDetailLaunchInfoCreator()
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order, rideId then agencyName, must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(rideId)
        writeString(agencyName)
    }

    class RideDetailLaunchInfoCreator : Parcelable.Creator<RideDetailLaunchInfo> {
        override fun createFromParcel(source: Parcel): RideDetailLaunchInfo {
            // The !! throws if either string reads back as null.
            return RideDetailLaunchInfo(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<RideDetailLaunchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
