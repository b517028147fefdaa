/*
 * Holds one on-demand service's settings (fare, capacity, operating hours and weekdays, pickup and
 * dropoff locations, exceptions and announcements) and moves them across Android parcels. Helper
 * methods pick out the locations that serve a requested pickup or dropoff role and find any
 * service removal that covers a given moment. Equality and hashing are written by hand so that the
 * array fields count by their contents. Writing and reading a parcel go through the same fields in
 * the same order, and each array travels as its length followed by its elements.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import android.os.Parcel
import android.os.Parcelable
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.pudosearch.PudoSearchParams.PudoFieldType
import java.util.Date

/**
 * Being a data class still generates copy, toString and componentN, but equals and hashCode below
 * replace the generated ones, which would compare the array fields by reference.
 */
data class OnDemandService(
    var name: String,
    var serviceId: String,
    var fareRequired: Boolean,
    var farePrice: Float,
    var wheelchairAccessible: Boolean,
    var accommodateBicycle: Boolean,
    var limitCapacityPerTrip: Boolean,
    var maxCapacity: Int,
    var maxCapacityPerTrip: Int,
    var color: String,
    var inService: Boolean,
    var startTime: Int,
    var endTime: Int,
    var sunday: Boolean,
    var monday: Boolean,
    var tuesday: Boolean,
    var wednesday: Boolean,
    var thursday: Boolean,
    var friday: Boolean,
    var saturday: Boolean,
    var inAdvanceEnabled: Boolean,
    var shibbolethRestricted: Boolean,
    var managedMode: Boolean,
    var addresses: Array<OnDemandLocation.Address>,
    var regions: Array<OnDemandLocation.Region>,
    var exceptions: Array<OnDemandServiceException>,
    var tokenTransitUseDeeplink: Boolean = false,
    var announcements: Array<ServiceAnnouncement.OnDemandAnnouncement>
) : Parcelable {

    // helper functions
    fun addressesForFieldTypes(fieldType: List<PudoFieldType>): List<OnDemandLocation.Address> =
        addresses.filter {
            (it.pickup && fieldType.contains(PudoFieldType.PICKUP)) ||
            (it.dropoff && fieldType.contains(PudoFieldType.DROPOFF))
        }

    /**
     * A region is kept if it allows any role the caller asked for, so a region with both flags set
     * appears once when either type is listed. An empty fieldType list returns an empty result.
     */
    fun regionsForFieldTypes(fieldType: List<PudoFieldType>): List<OnDemandLocation.Region> =
        regions.filter {
            (it.pickup && fieldType.contains(PudoFieldType.PICKUP)) ||
            (it.dropoff && fieldType.contains(PudoFieldType.DROPOFF))
        }

    /**
     * Returns the first SERVICE_REMOVED exception whose window holds the datetime, or null if none
     * does. Exceptions of other types are passed over even when their window matches.
     */
    fun exceptionAtDatetime(datetime: Date): OnDemandServiceException? =
        exceptions.find {
            // The range compares Date values and includes both ends, so a datetime equal to
            // startTime or endTime still matches.
            datetime in it.startTime..it.endTime &&
                it.type == OnDemandServiceException.OnDemandServiceExceptionType.SERVICE_REMOVED
        }

    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        // Any other type, including a subclass-free mismatch such as a plain Any, is unequal, and
        // the !is check also smart-casts other for the field reads below.
        if (other == null || other !is OnDemandService) return false
        // The array fields are compared with contentEquals, so two services built from separate
        // but equal arrays are equal.
        return name == other.name && serviceId == other.serviceId &&
            fareRequired == other.fareRequired && farePrice == other.farePrice &&
            wheelchairAccessible == other.wheelchairAccessible &&
            accommodateBicycle == other.accommodateBicycle &&
            limitCapacityPerTrip == other.limitCapacityPerTrip && maxCapacity == other.maxCapacity &&
            maxCapacityPerTrip == other.maxCapacityPerTrip && color == other.color &&
            inService == other.inService && startTime == other.startTime && endTime == other.endTime &&
            sunday == other.sunday && monday == other.monday && tuesday == other.tuesday &&
            wednesday == other.wednesday && thursday == other.thursday && friday == other.friday &&
            saturday == other.saturday && inAdvanceEnabled == other.inAdvanceEnabled &&
            shibbolethRestricted == other.shibbolethRestricted && managedMode == other.managedMode &&
            addresses.contentEquals(other.addresses) && regions.contentEquals(other.regions) &&
            exceptions.contentEquals(other.exceptions) &&
            tokenTransitUseDeeplink == other.tokenTransitUseDeeplink &&
            announcements.contentEquals(other.announcements)
    }

    // Sum of the field hashes; arrays hashed by content
    override fun hashCode(): Int {
        // The Int sums wrap silently on overflow, and because they are plain additions the order
        // of the terms does not change the result.
        val base = serviceId.hashCode() + 105
        val withCapacity = farePrice.toBits() + base + limitCapacityPerTrip.hashCode() + maxCapacity +
            maxCapacityPerTrip
        val withName = name.hashCode() + withCapacity + fareRequired.hashCode() + wheelchairAccessible.hashCode()
        val withSchedule = color.hashCode() + withName + inService.hashCode() + startTime + endTime +
            sunday.hashCode() + monday.hashCode() + tuesday.hashCode() + wednesday.hashCode() +
            thursday.hashCode() + friday.hashCode() + saturday.hashCode()
        return withSchedule + inAdvanceEnabled.hashCode() + shibbolethRestricted.hashCode() +
            inAdvanceEnabled.hashCode() + addresses.contentHashCode() + regions.contentHashCode() +
            exceptions.contentHashCode() + tokenTransitUseDeeplink.hashCode() + announcements.contentHashCode()
    }

    /**
     * Zero tells the parcel framework that the written data contains no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0 ints. The field order here must match createFromParcel
     * exactly, because a parcel has no field names and a single shift would misread every later
     * value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(serviceId)
            writeInt(if (fareRequired) 1 else 0)
            writeFloat(farePrice)
            writeInt(if (wheelchairAccessible) 1 else 0)
            writeInt(if (accommodateBicycle) 1 else 0)
            writeInt(if (limitCapacityPerTrip) 1 else 0)
            writeInt(maxCapacity)
            writeInt(maxCapacityPerTrip)
            writeString(color)
            writeInt(if (inService) 1 else 0)
            writeInt(startTime)
            writeInt(endTime)
            writeInt(if (sunday) 1 else 0)
            writeInt(if (monday) 1 else 0)
            writeInt(if (tuesday) 1 else 0)
            writeInt(if (wednesday) 1 else 0)
            writeInt(if (thursday) 1 else 0)
            writeInt(if (friday) 1 else 0)
            writeInt(if (saturday) 1 else 0)
            writeInt(if (inAdvanceEnabled) 1 else 0)
            writeInt(if (shibbolethRestricted) 1 else 0)
            writeInt(if (managedMode) 1 else 0)

            // The length goes first so the reader knows how many Address entries to rebuild. The
            // same length-then-items pattern repeats for regions, exceptions and announcements.
            writeInt(addresses.size)
            addresses.forEach { it.writeToParcel(this, flags) }

            writeInt(regions.size)
            regions.forEach { it.writeToParcel(this, flags) }

            writeInt(exceptions.size)
            exceptions.forEach { it.writeToParcel(this, flags) }

            // tokenTransitUseDeeplink is written between exceptions and announcements, and
            // createFromParcel reads it at the same point.
            writeInt(if (tokenTransitUseDeeplink) 1 else 0)
            writeInt(announcements.size)
            announcements.forEach { it.writeToParcel(this, flags) }
        }
    }

    class Creator : Parcelable.Creator<OnDemandService> {
        override fun createFromParcel(parcel: Parcel): OnDemandService {
            return with(parcel) {
                // Kotlin evaluates named arguments in the order they are written at the call site,
                // so the order of this list, not the constructor's, sets the read order. Any
                // nonzero int reads back as true, and the !! on readString throws if a null string
                // was stored.
                OnDemandService(
                    name = readString()!!,
                    serviceId = readString()!!,
                    fareRequired = readInt() != 0,
                    farePrice = readFloat(),
                    wheelchairAccessible = readInt() != 0,
                    accommodateBicycle = readInt() != 0,
                    limitCapacityPerTrip = readInt() != 0,
                    maxCapacity = readInt(),
                    maxCapacityPerTrip = readInt(),
                    color = readString()!!,
                    inService = readInt() != 0,
                    startTime = readInt(),
                    endTime = readInt(),
                    sunday = readInt() != 0,
                    monday = readInt() != 0,
                    tuesday = readInt() != 0,
                    wednesday = readInt() != 0,
                    thursday = readInt() != 0,
                    friday = readInt() != 0,
                    saturday = readInt() != 0,
                    inAdvanceEnabled = readInt() != 0,
                    shibbolethRestricted = readInt() != 0,
                    managedMode = readInt() != 0,
                    addresses = Array(readInt()) { OnDemandLocation.Address.CREATOR.createFromParcel(this) },
                    regions = Array(readInt()) { OnDemandLocation.Region.CREATOR.createFromParcel(this) },
                    exceptions = Array(readInt()) { OnDemandServiceException.CREATOR.createFromParcel(this) },
                    tokenTransitUseDeeplink = readInt() != 0,
                    announcements = Array(readInt()) { ServiceAnnouncement.OnDemandAnnouncement.CREATOR.createFromParcel(this) }
                )
            }
        }

        /**
         * Returns a typed array of nulls, which the parcel framework fills itself when it reads a
         * list of these services.
         */
        override fun newArray(size: Int): Array<OnDemandService?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnDemandService> = Creator()
    }
}
