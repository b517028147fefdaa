/*
 * Holds a fare payment provider's id, its enum name and a deepLink flag. It flattens them to a
 * Parcel as a string, the enum constant name and a 1 or 0 int, and reads them back in the same
 * order.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.os.Parcel
import android.os.Parcelable
import com.ixnonia.android.rider.data.Agency

data class PaymentProvider(
    var id: String,
    var name: Agency.FarePaymentService,
    var deepLink: Boolean
): Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(id)
        parcel.writeString(name.name)
        parcel.writeInt(if (deepLink) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<PaymentProvider>
    {
        override fun createFromParcel(parcel: Parcel): PaymentProvider
        {
            return PaymentProvider(
                parcel.readString()!!,
                Agency.FarePaymentService.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentProvider?>
        {
            return arrayOfNulls(size)
        }
    }
}
