/*
 * Carries the ride request between screens as a Parcelable: pickup and drop-off, rider needs,
 * service and requested time. writeToParcel and ParamsCreator must write and read the fields in
 * exactly the same order, since a parcel holds no field names.
 */
package com.ixnonia.android.rider.rideconfig.confirmation

import android.os.Parcel
import android.os.Parcelable
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandService
import com.ixnonia.android.rider.rideconfig.RideConfigInteractor
import java.util.Date

data class RideConfirmationParams(
    val pickup: RideConfigInteractor.RideConfigPlace,
    val dropoff: RideConfigInteractor.RideConfigPlace,
    val passengerCount: Int,
    val wheelchairRequired: Boolean,
    val bicycleRequired: Boolean,
    val service: OnDemandService,
    val requestCode: Int,
    val requestedPickupTime: Date
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(pickup, flags)
    dest.writeParcelable(dropoff, flags)
    dest.writeInt(passengerCount)
    // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value as
    // true.
    dest.writeInt(if (wheelchairRequired) 1 else 0)
    dest.writeInt(if (bicycleRequired) 1 else 0)
    // Written without a type header, so it must be read back with OnDemandService.CREATOR
    // directly, as createFromParcel does.
    service.writeToParcel(dest, flags)
    dest.writeInt(requestCode)
    dest.writeSerializable(requestedPickupTime)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RideConfirmationParams> = ParamsCreator
  }

  private object ParamsCreator : Parcelable.Creator<RideConfirmationParams> {
    override fun createFromParcel(source: Parcel): RideConfirmationParams {
      return RideConfirmationParams(
          source.readParcelable(RideConfirmationParams::class.java.classLoader)!!,
          source.readParcelable(RideConfirmationParams::class.java.classLoader)!!,
          source.readInt(),
          source.readInt() != 0,
          source.readInt() != 0,
          OnDemandService.CREATOR.createFromParcel(source),
          source.readInt(),
          source.readSerializable() as Date
      )
    }

    override fun newArray(size: Int): Array<RideConfirmationParams?> {
      return arrayOfNulls(size)
    }
  }
}
