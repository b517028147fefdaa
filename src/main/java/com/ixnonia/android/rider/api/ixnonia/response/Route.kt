/*
 * Carries a transit route across Android Parcels. The agency and vehicle are written by their own
 * writeToParcel calls and rebuilt by their CREATORs, with five strings in between, so the write
 * order here and the read order in Creator must stay identical.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.os.Parcel
import android.os.Parcelable

data class Route (
    var agency: Agency,
    var headsign: String,
    var name: String?,
    var shortName: String?,
    var color: String?,
    var textColor: String?,
    var vehicle: Vehicle
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        agency.writeToParcel(dest, flags)
        dest.writeString(headsign)
        // writeString accepts null, so the four optional strings come back as null; only headsign
        // is read back with a non-null assertion.
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(color)
        dest.writeString(textColor)
        vehicle.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<Route> {

        override fun createFromParcel(parcel: Parcel): Route {
            return Route(
                Agency.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                Vehicle.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Route?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Route> = Creator()
    }
}
