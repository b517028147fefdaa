/*
 * Describes one leg of a route (instructions, distance, duration, endpoints, mode, shape and
 * optional per-mode details) and carries it between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order. The private Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Each of the three optional detail objects
 * is preceded by an int flag: 0 for null, 1 for present.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Leg(
  /**
   * Sequential instruction for this leg.
   */
  var instructions: String,
  /**
   * Leg's distance.
   */
  var distance: Double,
  /**
   * Leg's duration.
   */
  var duration: Int,
  /**
   * Leg's starting location.
   */
  var startPosition: LatLng,
  /**
   * Leg's destination location.
   */
  var endPosition: LatLng,
  /**
   * Travel mode type.
   */
  var mode: Mode,
  /**
   * Path shape for this leg.
   */
  var shape: String,
  /**
   * Walking leg details.
   */
  var walkingDetails: WalkingLegDetails? = null,
  /**
   * Transit leg details.
   */
  var transitDetails: TransitLegDetails? = null,
  @SerializedName("ondemand_details")
  var onDemandDetails: OnDemandLegDetails? = null
) : Parcelable {

  /**
   * The read order here must mirror writeToParcel exactly, or every later read is misaligned. The
   * !! calls throw if a required string or position is missing. Mode.valueOf throws if the stored
   * name matches no constant.
   */
  private constructor(p: Parcel) : this(
    p.readString()!!,
    p.readDouble(),
    p.readInt(),
    p.readParcelable(Leg::class.java.classLoader)!!,
    p.readParcelable(Leg::class.java.classLoader)!!,
    Mode.valueOf(p.readString()!!),
    p.readString()!!,
    if (p.readInt() == 0) {
      null
    } else {
      WalkingLegDetails.CREATOR.createFromParcel(p)
    },
    if (p.readInt() == 0) {
      null
    } else {
      kotlinx.parcelize.parcelableCreator<TransitLegDetails>().createFromParcel(p)
    },
    if (p.readInt() == 0) {
      null
    } else {
    OnDemandLegDetails.CREATOR.createFromParcel(p)
  }
  )

  override fun describeContents(): Int = 0

  override fun writeToParcel(p: Parcel, flags: Int) = p.run {
    writeString(instructions)
    writeDouble(distance)
    writeInt(duration)
    writeParcelable(startPosition, flags)
    writeParcelable(endPosition, flags)
    writeString(mode.name)
    writeString(shape)
    // Each nested detail object is written with its own writeToParcel rather than writeParcelable,
    // so no class name precedes it. The reader relies on the flag and a fixed creator for each
    // type.
    if (walkingDetails == null) {
      writeInt(0)
    } else {
      writeInt(1)
      walkingDetails!!.writeToParcel(this, flags)
    }
    if (transitDetails == null) {
      writeInt(0)
    } else {
      writeInt(1)
      transitDetails!!.writeToParcel(this, flags)
    }
    if (onDemandDetails == null) {
      writeInt(0)
    } else {
      writeInt(1)
      onDemandDetails!!.writeToParcel(this, flags)
    }
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<Leg> {
      override fun createFromParcel(p: Parcel) = Leg(p)
      override fun newArray(size: Int) = arrayOfNulls<Leg>(size)
    }
  }
}
