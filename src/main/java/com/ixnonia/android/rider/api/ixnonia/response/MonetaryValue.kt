/*
 * Parcels an amount with its currency code. writeToParcel writes the code and then the float, and
 * the private constructor reads them back in that order through CREATOR.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Data object for a monetary amount with its currency code.
 */
@SuppressLint("ParcelCreator")
data class MonetaryValue(
  var currencyCode: String,
  var value: Float
) : Parcelable {
  /**
   * A null currency code in the parcel throws here through !!.
   */
  private constructor(p: Parcel) : this(
    p.readString()!!,
    p.readFloat()
  )

  override fun describeContents() = 0
  override fun writeToParcel(p: Parcel, flags: Int) = p.run {
    writeString(currencyCode)
    writeFloat(value)
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<MonetaryValue> {
      override fun createFromParcel(p: Parcel) = MonetaryValue(p)
      override fun newArray(size: Int) = arrayOfNulls<MonetaryValue>(size)
    }
  }
}
