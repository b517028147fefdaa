/*
 * Launch parameters for the confirm-pickup screen, made Parcelable by hand so they can travel in
 * intent extras.
 */
package com.ixnonia.android.rider.rideconfig.confirmpickup

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandService
import com.ixnonia.android.rider.rideconfig.RideConfigInteractor

@SuppressLint("ParcelCreator")
data class ConfirmPickupParams(
  val pickupAddress: RideConfigInteractor.RideConfigPlace,
  val service: OnDemandService,
  val pickupRegionJson: String,
  val requestCode: Int
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Fields are written as pickup address, service, region JSON, then request code, and
   * createFromParcel reads them back in that same order, so any change must be made in both
   * places. The service is written inline by its own writeToParcel and read back through
   * OnDemandService.CREATOR.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(pickupAddress, flags)
    service.writeToParcel(dest, flags)
    dest.writeString(pickupRegionJson)
    dest.writeInt(requestCode)
  }

  class ParcelCreator : Parcelable.Creator<ConfirmPickupParams> {
    override fun createFromParcel(parcel: Parcel) = ConfirmPickupParams(
      pickupAddress = parcel.readParcelable(ConfirmPickupParams::class.java.classLoader)!!,
      service = OnDemandService.CREATOR.createFromParcel(parcel),
      pickupRegionJson = parcel.readString()!!,
      requestCode = parcel.readInt()
    )

    override fun newArray(size: Int): Array<ConfirmPickupParams?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ConfirmPickupParams> = ParcelCreator()
  }


}
