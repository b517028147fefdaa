/*
 * Carries an agency, an on-demand service and a ride estimate window as one Parcelable.
 * writeToParcel appends the three parts one after another, and CREATOR rebuilds them in that same
 * order, with each part using its own parcel code.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ixnonia.android.rider.data.Agency

@SuppressLint("ParcelCreator")
data class OnDemandLegDetails(
    var agency: Agency,
    var service: OnDemandService,
    var rideEstimateWindow: RideEstimate
): Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        // No markers separate the parts, so reordering these calls without also changing
        // createFromParcel misreads the parcel.
        agency.writeToParcel(parcel, flags)
        service.writeToParcel(parcel, flags)
        rideEstimateWindow.writeToParcel(parcel, flags)
    }

    companion object CREATOR: Parcelable.Creator<OnDemandLegDetails>
    {
        override fun createFromParcel(parcel: Parcel): OnDemandLegDetails
        {
            return OnDemandLegDetails(
                kotlinx.parcelize.parcelableCreator<Agency>().createFromParcel(parcel),
                OnDemandService.CREATOR.createFromParcel(parcel),
                RideEstimate.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OnDemandLegDetails?>
        {
            return arrayOfNulls(size)
        }
    }
}
