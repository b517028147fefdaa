/*
 * Carries a walking leg's departure time and ordered steps as a Parcelable. writeToParcel writes
 * the date as a Serializable, then the step count, then each step's own fields inline, and Creator
 * reads them back in that exact order, so both sides must change together. equals, hashCode and
 * toString work on array contents.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import java.util.Date

@SuppressLint("ParcelCreator")
data class WalkingLegDetails(
    var departureTime: Date?,
    var steps: Array<WalkingStep>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return other is WalkingLegDetails
            && other.departureTime == departureTime
            && other.steps.contentEquals(steps)
    }

    override fun hashCode(): Int {
        return (departureTime?.hashCode() ?: 0) + steps.contentHashCode()
    }

    override fun toString(): String {
        return "WalkingLegDetails(departureTime=$departureTime, steps=${steps.contentToString()})"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(departureTime)
        // The count comes before the steps so the reader knows how many to rebuild; a count of
        // zero gives an empty array.
        dest.writeInt(steps.size)
        steps.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<WalkingLegDetails> {
        override fun createFromParcel(parcel: Parcel): WalkingLegDetails {
            with(parcel) {
                val departureTime = parcel.readSerializable() as Date?
                val stepsCount = parcel.readInt()
                // Steps are read through WalkingStep's CREATOR directly because they were written
                // with no writeParcelable class-name header.
                val steps = Array(stepsCount) { WalkingStep.CREATOR.createFromParcel(parcel) }
                return WalkingLegDetails(departureTime, steps)
            }
        }

        override fun newArray(size: Int): Array<WalkingLegDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkingLegDetails> = Creator()
    }
}
