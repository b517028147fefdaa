/*
 * Models a place where on-demand rides apply, either a region or an address, each flagged for
 * pickup and dropoff. Only the two subclasses are Parcelable, and each writes two flag ints and
 * then its id string. Because the two layouts match, the parcel itself does not record which
 * subclass wrote it, so the reader must pick the matching CREATOR.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
sealed class OnDemandLocation {
    data class Region(
        var pickup: Boolean,
        var dropoff: Boolean,
        var regionId: String
    ): OnDemandLocation(), Parcelable
    {
        override fun describeContents(): Int
        {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
            // Booleans travel as 1 or 0, and any nonzero int reads back as true.
            parcel.writeInt(if (pickup) 1 else 0)
            parcel.writeInt(if (dropoff) 1 else 0)
            parcel.writeString(regionId)
        }

        companion object CREATOR: Parcelable.Creator<Region>
        {
            override fun createFromParcel(parcel: Parcel): Region
            {
                // Arguments are evaluated left to right, so the reads follow the write order of
                // pickup, dropoff, then the id.
                return Region(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Region?>
            {
                return arrayOfNulls(size)
            }
        }
    }

    data class Address(
        var pickup: Boolean,
        var dropoff: Boolean,
        var addressId: String
    ): OnDemandLocation(), Parcelable
    {
        override fun describeContents(): Int
        {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
            parcel.writeInt(if (pickup) 1 else 0)
            parcel.writeInt(if (dropoff) 1 else 0)
            parcel.writeString(addressId)
        }

        companion object CREATOR: Parcelable.Creator<Address>
        {
            override fun createFromParcel(parcel: Parcel): Address
            {
                return Address(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Address?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}
