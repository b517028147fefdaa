/*
 * Pairs an agency with an on-demand service. Both are parcelled by writing each object's contents
 * directly, with no null flag and no class header.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ixnonia.android.rider.data.Agency

@SuppressLint("ParcelCreator")
data class OnDemandDetails(
  var agency: Agency,
  var service: OnDemandService
) : Parcelable {

  /**
   * The read order, agency then service, must match writeToParcel. Both values are required, since
   * no null marker is written.
   */
  private constructor(p: Parcel) : this(
    kotlinx.parcelize.parcelableCreator<Agency>().createFromParcel(p),
    OnDemandService.CREATOR.createFromParcel(p)
  )

  override fun describeContents() = 0
  override fun writeToParcel(p: Parcel, flags: Int) = p.run {
    agency.writeToParcel(this, flags)
    service.writeToParcel(this, flags)
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<OnDemandDetails> {
      override fun createFromParcel(p: Parcel) = OnDemandDetails(p)
      override fun newArray(size: Int) = arrayOfNulls<OnDemandDetails?>(size)
    }
  }
}
