/*
 * Models two kinds of rider announcements as a sealed hierarchy, so a when over
 * ServiceAnnouncement can cover both cases. Each subclass flattens itself to a Parcel field by
 * field in writeToParcel and is rebuilt by its secondary Parcel constructor, which its CREATOR
 * companion calls. The read order must match the write order exactly. Fixed-route alerts nest two
 * enums, Priority and Cause, which map lowercase strings to constants through from(), carry a
 * color or drawable resource id, and parcel themselves by constant name. Dates travel as
 * Serializable values, and id lists travel as a count followed by that many ints.
 */
package com.ixnonia.android.rider.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.ixnonia.android.rider.R

import java.util.Date

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

sealed class ServiceAnnouncement : Parcelable {

    data class OnDemandAnnouncement(
            val title: String,
            val message: String,
            val startTime: Date,
            val endTime: Date,
            @ColorInt var color: Int
    ) : ServiceAnnouncement(), Parcelable {

        /**
         * True only while the current time falls within startTime to endTime, both ends inclusive;
         * it is recomputed on every access, so the same instance can change from true to false
         * over time.
         */
        val isLive: Boolean
            get() = System.currentTimeMillis() >= startTime.time && System.currentTimeMillis() <= endTime.time

        /**
         * Reads back title, message, start, end and color in the order writeToParcel writes them;
         * the !! and Date casts throw if the parcel holds anything else at those positions.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readInt()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(message)
            dest.writeSerializable(startTime)
            dest.writeSerializable(endTime)
            dest.writeInt(color)
        }

        override fun describeContents() = 0

        /**
         * Named CREATOR so it is exposed as the static field Android looks up when unparceling
         * this class.
         */
        companion object CREATOR : Parcelable.Creator<OnDemandAnnouncement> {
            override fun createFromParcel(parcel: Parcel) = OnDemandAnnouncement(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OnDemandAnnouncement>(size)
        }
    }

    data class FixedRouteServiceAlert(val id: String,
                                      val agencyLongName: String,
                                      val description: String,
                                      val header: String,
                                      val priority: Priority,
                                      val cause: Cause,
                                      val startAt: Date,
                                      val routeIds: List<Int>,
                                      val stopIds: List<Int>): ServiceAnnouncement(), Parcelable {

        /**
         * Mirrors writeToParcel: four strings, then Priority and Cause by constant name, then the
         * start date, then each list as a size prefix followed by that many ints. For example,
         * routeIds [4, 9] is read back from the ints 2, 4, 9.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Priority.CREATOR.createFromParcel(parcel),
                Cause.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Date,
                mutableListOf<Int>().apply {
                    // The leading int is the element count written by writeToParcel; a count of
                    // zero yields an empty list.
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                },
                mutableListOf<Int>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                })

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(agencyLongName)
            parcel.writeString(description)
            parcel.writeString(header)
            // Both enums write their constant name rather than their ordinal, so reordering
            // constants leaves parcels readable, while renaming one makes valueOf throw when
            // reading.
            priority.writeToParcel(parcel, flags)
            cause.writeToParcel(parcel, flags)
            parcel.writeSerializable(startAt)
            // The size must come before the elements so the constructor knows how many ints belong
            // to routeIds before stopIds starts.
            parcel.writeInt(routeIds.size)
            routeIds.forEach { parcel.writeInt(it) }
            parcel.writeInt(stopIds.size)
            stopIds.forEach { parcel.writeInt(it) }
        }

        override fun describeContents() = 0

        enum class Priority(@ColorRes val color: Int) : Parcelable {
            LOW(R.color.material_orange),
            MEDIUM(R.color.colorAccent),
            HIGH(R.color.colorPrimary);

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
            }

            override fun describeContents() = 0

            companion object {
                /**
                 * Accepts only the exact lowercase strings low, medium and high; anything else,
                 * including "High", throws IllegalArgumentException.
                 */
                @JvmStatic
                fun from(priorityString: String) = when (priorityString) {
                    "low" -> LOW
                    "medium" -> MEDIUM
                    "high" -> HIGH
                    else -> throw IllegalArgumentException("Invalid Priority value: $priorityString")
                }

                @JvmField val CREATOR = object : Parcelable.Creator<Priority> {
                    // Rebuilds the constant from the name written by writeToParcel; valueOf throws
                    // on a name that no constant has.
                    override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<Priority>(size)
                }
            }
        }

        /**
         * Each cause carries a drawable resource id; OTHER, POLICE_ACTIVITY and UNKNOWN_CAUSE all
         * share icon_alert_other.
         */
        enum class Cause(@DrawableRes val icon: Int) : Parcelable {
            ACCIDENT(R.drawable.icon_alert_accident),
            CONSTRUCTION(R.drawable.icon_alert_construction),
            EVENT(R.drawable.icon_alert_event),
            HOLIDAY(R.drawable.icon_alert_holiday),
            MAINTENANCE(R.drawable.icon_alert_maintenance),
            OTHER(R.drawable.icon_alert_other),
            SERVICE_CHANGE(R.drawable.icon_alert_service_change),
            TECHNICAL_PROBLEM(R.drawable.icon_alert_technical),
            WEATHER(R.drawable.icon_alert_weather),
            POLICE_ACTIVITY(R.drawable.icon_alert_other),
            MEDICAL_EMERGENCY(R.drawable.icon_alert_medical),
            DEMONSTRATION(R.drawable.icon_alert_demonstration),
            STRIKE(R.drawable.icon_alert_strike),
            UNKNOWN_CAUSE(R.drawable.icon_alert_other);

            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

            override fun describeContents() = 0

            companion object {
                /**
                 * Unlike Priority.from, this never throws: any unmatched string, such as "other"
                 * or "Weather", falls back to UNKNOWN_CAUSE, and only "other_cause" yields OTHER.
                 */
                @JvmStatic
                fun from(causeString: String) = when (causeString) {
                    "accident" -> ACCIDENT
                    "construction" -> CONSTRUCTION
                    "demonstration" -> DEMONSTRATION
                    "event" -> EVENT
                    "holiday" -> HOLIDAY
                    "maintenance" -> MAINTENANCE
                    "medical_emergency" -> MEDICAL_EMERGENCY
                    "other_cause" -> OTHER
                    "service_change" -> SERVICE_CHANGE
                    "strike" -> STRIKE
                    "technical_problem" -> TECHNICAL_PROBLEM
                    "weather" -> WEATHER
                    "police_activity" -> POLICE_ACTIVITY
                    else -> UNKNOWN_CAUSE
                }

                @JvmField val CREATOR = object : Parcelable.Creator<Cause> {
                    override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<Cause>(size)
                }
            }
        }

        /**
         * Static CREATOR that rebuilds alerts through the Parcel constructor above.
         */
        companion object CREATOR : Parcelable.Creator<FixedRouteServiceAlert> {
            override fun createFromParcel(parcel: Parcel) = FixedRouteServiceAlert(parcel)
            override fun newArray(size: Int) = arrayOfNulls<FixedRouteServiceAlert>(size)
        }
    }
}
