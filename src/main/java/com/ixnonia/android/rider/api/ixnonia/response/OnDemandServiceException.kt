/*
 * Describes a window from startTime to endTime in which on-demand service is added or removed,
 * with an optional message. Gson maps the lowercase JSON values to the enum constants. The Parcel
 * form writes both dates as serialized objects, then the enum by its constant name, then the
 * message, and CREATOR reads them back in that order.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class OnDemandServiceException(
    var startTime: Date,
    var endTime: Date,
    var type: OnDemandServiceExceptionType,
    var message: String? = null
): Parcelable
{
    enum class OnDemandServiceExceptionType
    {
        @SerializedName("service_added")
        SERVICE_ADDED,

        @SerializedName("service_removed")
        SERVICE_REMOVED
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        // Dates go through Java serialization, and the read side casts each result back to Date.
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        // This stores the constant name, not the @SerializedName value. On read, valueOf throws for a
        // name that no constant has.
        parcel.writeString(type.name)
        parcel.writeString(message)
    }

    companion object CREATOR: Parcelable.Creator<OnDemandServiceException>
    {
        override fun createFromParcel(parcel: Parcel): OnDemandServiceException
        {
            return OnDemandServiceException(
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                OnDemandServiceExceptionType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OnDemandServiceException?>
        {
            return arrayOfNulls(size)
        }
    }
}
