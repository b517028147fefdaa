/*
 * Describes one walking step: distance, duration, start and end coordinates, a shape string and
 * optional instructions. It can be passed in a Parcel. writeToParcel and Creator.createFromParcel
 * handle the fields in the same order, and the two LatLng values are read with this class's
 * loader. equals and hashCode use the same fields, so equal steps hash alike.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

@SuppressLint("ParcelCreator")
data class WalkingStep(
    var distance: Double,
    var duration: Int,
    var startPosition: LatLng,
    var endPosition: LatLng,
    var shape: String,
    var instructions: String?,
) : Parcelable {

    override fun hashCode(): Int {
        // Folds in each field with the multiply-by-31 pattern, and a null instructions value
        // contributes 0.
        var result = distance.hashCode()
        result = 31 * result + duration
        result = 31 * result + startPosition.hashCode()
        result = 31 * result + endPosition.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + (instructions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WalkingStep(" +
                "distance=$distance, " +
                "duration=$duration, " +
                "startPosition=$startPosition, " +
                "endPosition=$endPosition, " +
                "shape=$shape, instructions=$instructions" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalkingStep) return false

        // compareTo on a Double uses total ordering, so NaN matches NaN and 0.0 differs from -0.0,
        // which agrees with distance.hashCode().
        if (distance.compareTo(other.distance) != 0) return false
        if (duration != other.duration) return false
        if (startPosition != other.startPosition) return false
        if (endPosition != other.endPosition) return false
        if (shape != other.shape) return false
        if (instructions != other.instructions) return false

        return true
    }

    /**
     * Field order here must match createFromParcel exactly, since a Parcel stores values in
     * sequence without names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(distance)
            writeInt(duration)
            writeParcelable(startPosition, flags)
            writeParcelable(endPosition, flags)
            writeString(shape)
            writeString(instructions)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkingStep> = Creator()
    }


    class Creator : Parcelable.Creator<WalkingStep> {
        override fun createFromParcel(parcel: Parcel): WalkingStep {
            with(parcel) {
                val distance = readDouble()
                val duration = readInt()
                // The class loader lets the Parcel find LatLng's class, and !! throws
                // NullPointerException if a null position was read back.
                val startPosition = readParcelable<LatLng>(WalkingStep::class.java.classLoader)!!
                val endPosition = readParcelable<LatLng>(WalkingStep::class.java.classLoader)!!
                // shape is non-null, so a null string here throws, while instructions below may
                // stay null.
                val shape = readString()!!
                val instructions = readString()
                return WalkingStep(distance, duration, startPosition, endPosition, shape, instructions)
            }
        }

        override fun newArray(size: Int): Array<WalkingStep?> {
            return arrayOfNulls(size)
        }
    }
}
