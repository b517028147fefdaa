/*
 * Carries what the pickup/drop-off search was opened for and can be written to and rebuilt from a
 * Parcel. A PudoSearchParams wraps one SearchSource variant plus an optional request code, and
 * each variant supplies a string resource for the search title and its own Parcelable.Creator.
 * Every writeToParcel and its matching createFromParcel must read exactly what was written, in the
 * same order, because a Parcel is a sequential stream with no field names.
 */
package com.ixnonia.android.rider.pudosearch

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandService

@SuppressLint("ParcelCreator")
data class PudoSearchParams(
        val searchSource: SearchSource,
        val requestCode: Int? = null
) : Parcelable {

    /**
     * Parceled by name and rebuilt with valueOf, so renaming a constant makes parcels written with
     * the old name throw IllegalArgumentException when read.
     */
    enum class PudoFieldType { PICKUP, DROPOFF}

    /**
     * Sealed, so when checks over it are exhaustive; it is parceled through writeParcelable, which
     * stores the concrete class name so readParcelable can find that subclass's CREATOR.
     */
    sealed class SearchSource : Parcelable {
        abstract val titleResId: Int

        data class RideConfigSource(
                val agencyName: String,
                val agencyLongName: String,
                val service: OnDemandService,
                val fieldType: PudoFieldType
        ) : SearchSource() {
            /**
             * Computed at construction from fieldType and never written to the parcel; rebuilding
             * from fieldType on read restores it.
             */
            override val titleResId: Int = when (fieldType) {
                PudoFieldType.PICKUP -> R.string.search_for_pickup
                PudoFieldType.DROPOFF -> R.string.search_for_dropoff
            }

            companion object {
                private const val FLAGS_NONE = 0

                @JvmField
                val CREATOR = RideConfigSourceCreator()
            }

            override fun describeContents() = FLAGS_NONE

            /**
             * Order is two strings, then service inline, then the enum name; service is written
             * without its class name, so the reader must call OnDemandService.CREATOR directly
             * rather than readParcelable.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(agencyName)
                dest.writeString(agencyLongName)
                service.writeToParcel(dest, flags)
                dest.writeString(fieldType.name)
            }

            class RideConfigSourceCreator : Parcelable.Creator<RideConfigSource> {
                /**
                 * Reads in the same order as writeToParcel; a null string fails the !! check and
                 * throws, and an unknown enum name makes valueOf throw.
                 */
                override fun createFromParcel(parcel: Parcel): RideConfigSource {
                    return RideConfigSource(
                            agencyName = parcel.readString()!!,
                            agencyLongName = parcel.readString()!!,
                            service = OnDemandService.CREATOR.createFromParcel(parcel),
                            fieldType = PudoFieldType.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<RideConfigSource?> = arrayOfNulls(size)
            }
        }

        /**
         * Same field type as RideConfigSource but maps it to stop titles; only fieldType travels
         * in the parcel.
         */
        data class TripOptionsSource(
                private val fieldType: PudoFieldType
        ) : SearchSource() {

            override val titleResId: Int = when (fieldType) {
                PudoFieldType.PICKUP -> R.string.pickup_stop
                PudoFieldType.DROPOFF -> R.string.dropoff_stop
            }

            companion object {
                private const val FLAGS_NONE = 0

                @JvmField
                val CREATOR = TripOptionsSourceCreator()
            }

            override fun describeContents() = FLAGS_NONE

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(fieldType.name)
            }

            class TripOptionsSourceCreator : Parcelable.Creator<TripOptionsSource> {
                override fun createFromParcel(parcel: Parcel): TripOptionsSource {
                    return TripOptionsSource(
                            fieldType = PudoFieldType.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<TripOptionsSource>(size)
            }
        }

        class UnspecifiedSource : SearchSource() {
            override val titleResId: Int = R.string.search

            companion object {
                private const val FLAGS_NONE = 0

                @JvmField
                val CREATOR = UnspecifiedSourceCreator()
            }

            override fun describeContents() = FLAGS_NONE

            /**
             * Carries no data, yet writes one int that the creator must consume so the reads of
             * PudoSearchParams that follow stay aligned.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            class UnspecifiedSourceCreator : Parcelable.Creator<UnspecifiedSource> {
                override fun createFromParcel(parcel: Parcel): UnspecifiedSource {
                    // reads back the marker written by writeToParcel
                    parcel.readInt()
                    return UnspecifiedSource()
                }

                override fun newArray(size: Int) = arrayOfNulls<UnspecifiedSource>(size)
            }
        }
    }

    override fun describeContents() = NO_FLAGS

    /**
     * A null requestCode writes only the flag 0; a requestCode of 42 writes 1 then 42, and the
     * reader checks the flag before reading a second int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(searchSource, flags)
        if (requestCode == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(requestCode)
        }
    }

    companion object {
        private const val NO_FLAGS = 0

        @JvmField
        val CREATOR = PudoSearchParamsCreator()
    }

    class PudoSearchParamsCreator : Parcelable.Creator<PudoSearchParams> {
        override fun createFromParcel(parcel: Parcel): PudoSearchParams {
            // Named arguments are evaluated in written order, so searchSource is read before the
            // request-code flag, matching writeToParcel; this class's loader lets the nested
            // SearchSource classes resolve, and a null result throws via !!.
            return PudoSearchParams(
                    searchSource = parcel.readParcelable<SearchSource>(PudoSearchParams::class.java.classLoader)!!,
                    requestCode = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PudoSearchParams?> = arrayOfNulls(size)
    }
}
