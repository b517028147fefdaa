/*
 * Carries a named place with its address, coordinates and optional country, and implements
 * Parcelable so it can be passed through Android parcels. The secondary constructors build it from
 * a GeoLocation.
 */
package com.ixnonia.android.rider.data

import location.GeoLocation
import android.os.Parcel
import android.os.Parcelable

data class GooglePlace(
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val country: String? = null
) : Parcelable {

    /**
     * The address defaults to an empty string, and the country defaults to null.
     */
    constructor(name: String, location: GeoLocation) : this(name, "", location)

    constructor(name: String, address: String, location: GeoLocation) :
            this(name, address, location.latitude, location.longitude)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(country)
    }

    companion object CREATOR : Parcelable.Creator<GooglePlace> {
        /**
         * Fields are read back in the exact order writeToParcel writes them; changing only one of
         * the two orders would misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel): GooglePlace {
            return GooglePlace(
                name = parcel.readString()!!,
                address = parcel.readString()!!,
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble(),
                country = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GooglePlace?> {
            return arrayOfNulls(size)
        }
    }
}
