/*
 * Makes an agency address parcelable by writing three strings and then the Coordinate's own
 * fields. CREATOR reads them back in the same order.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.os.Parcel
import android.os.Parcelable

import com.ixnonia.android.rider.api.ixnonia.common.Coordinate

data class AgencyAddress(
  val addressId: String,
  val name: String,
  val address: String,
  val position: Coordinate
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(addressId)
    parcel.writeString(name)
    parcel.writeString(address)
    // The coordinate writes its fields inline after the strings, so createFromParcel must read it
    // last as well.
    position.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<AgencyAddress> {

    override fun createFromParcel(parcel: Parcel): AgencyAddress {
      // All three strings are read with !!, so a null in any slot throws; the coordinate is
      // rebuilt with the creator from parcelableCreator.
      return AgencyAddress(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        kotlinx.parcelize.parcelableCreator<Coordinate>().createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<AgencyAddress?> {
      return arrayOfNulls(size)
    }
  }

}
