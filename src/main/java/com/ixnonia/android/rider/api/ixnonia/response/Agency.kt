/*
 * Moves an agency's name, url and phone across Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.os.Parcel
import android.os.Parcelable

data class Agency(
  var name: String,
  var url: String?,
  var phone: String?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(url)
    parcel.writeString(phone)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Agency> {

    override fun createFromParcel(parcel: Parcel): Agency {
      // name is read with !!, so a parcel holding null in that slot throws here, while url and
      // phone may stay null.
      return Agency(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Agency?> {
      return arrayOfNulls(size)
    }
  }
}
