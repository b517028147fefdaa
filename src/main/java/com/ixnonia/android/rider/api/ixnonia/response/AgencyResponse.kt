/*
 * Turns an agency response into a Parcel and back. writeToParcel writes each field in declaration
 * order, and CREATOR.createFromParcel reads the same sequence to rebuild it. Nullable values that
 * are not strings get a 0/1 presence flag first, and lists write their size before their elements,
 * so the two methods must always change together.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixnonia.android.rider.api.ixnonia.common.Coordinate
import com.ixnonia.android.rider.data.Agency.OnDemandSettings

data class AgencyResponse(
  val id: Int,
  val name: String,
  val longName: String,
  val url: String?,
  val phone: String?,
  val email: String?,
  @SerializedName("ondemand_settings") val onDemandSettings: OnDemandSettings?,
  val realtimeAgencyId: Int?,
  val boundingBox: List<Double>?,
  val position: Coordinate,
  val products: List<String>?,
  val isPublic: Boolean,
  val paymentProviders: List<PaymentProvider>? = null,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(name)
    parcel.writeString(longName)
    parcel.writeString(url)
    parcel.writeString(phone)
    parcel.writeString(email)

    // A flag of 0 means null and nothing follows; a flag of 1 means the settings' own fields
    // follow.
    if (onDemandSettings == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      onDemandSettings.writeToParcel(parcel, flags)
    }

    if (realtimeAgencyId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(realtimeAgencyId)
    }

    // Layout is flag, count, then each value; for example, a four-value box writes 1, 4 and then
    // four doubles.
    if (boundingBox == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(boundingBox.size)
      boundingBox.forEach {
        parcel.writeDouble(it)
      }
    }

    position.writeToParcel(parcel, flags)
    // writeStringList takes null itself, so products needs no flag; createStringArrayList reads it
    // back.
    parcel.writeStringList(products)
    parcel.writeInt(if (isPublic) 1 else 0)

    // This block is the last thing written, so any field added later must also be read after it.
    if (paymentProviders == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(paymentProviders.size)
      paymentProviders.forEach { provider ->
        provider.writeToParcel(parcel, flags)
      }
    }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<AgencyResponse> {
    /**
     * Named arguments are evaluated in the order written, which keeps these reads aligned with
     * writeToParcel; name and longName throw if null was stored.
     */
    override fun createFromParcel(parcel: Parcel): AgencyResponse {
      return AgencyResponse(
        id = parcel.readInt(),
        name = parcel.readString()!!,
        longName = parcel.readString()!!,
        url = parcel.readString(),
        phone = parcel.readString(),
        email = parcel.readString(),
        onDemandSettings = if (parcel.readInt() == 0) {
          null
        } else {
          kotlinx.parcelize.parcelableCreator<OnDemandSettings>().createFromParcel(parcel)
        },
        realtimeAgencyId = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readInt()
        },
        boundingBox = if (parcel.readInt() == 0) {
          null
        } else {
          // A count of 0 gives an empty list, not null; only the flag produces null.
          val size = parcel.readInt()
          val result = ArrayList<Double>(size)
          repeat(size) {
            result.add(parcel.readDouble())
          }
          result
        },
        position = kotlinx.parcelize.parcelableCreator<Coordinate>().createFromParcel(parcel),
        products = parcel.createStringArrayList(),
        isPublic = parcel.readInt() != 0,
        paymentProviders = if (parcel.readInt() == 0) {
          null
        } else {
          val size = parcel.readInt()
          val result = ArrayList<PaymentProvider>(size)
          repeat(size) {
            // Providers are rebuilt one at a time in the order they were written.
            result.add(PaymentProvider.CREATOR.createFromParcel(parcel))
          }
          result
        },
      )
    }

    override fun newArray(size: Int): Array<AgencyResponse?> = arrayOfNulls(size)
  }
}
