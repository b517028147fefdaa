/*
 * Room type converters that turn entity fields of list, Date, Instant and Visibility types into
 * values SQLite can store. Lists become JSON text through one shared Gson instance, Date becomes
 * epoch milliseconds, Instant becomes ISO-8601 text and Visibility becomes an integer, with each
 * write method paired with a read method.
 */
package com.ixnonia.android.rider.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnonia.android.rider.room.entities.RoutePreference.Visibility
import java.time.Instant
import java.util.Date

class Converters {
    private val gson = Gson()

    @TypeConverter
    fun doubleListToJson(list: List<Double?>?): String? {
        return list?.let(gson::toJson)
    }

    @TypeConverter
    fun jsonToDoubleList(s: String?): List<Double>? {
        return if (s != null) {
            // The TypeToken gives Gson the generic element type, which erasure would otherwise
            // drop; null text returns null without parsing.
            gson.fromJson<List<Double>>(s, object : TypeToken<List<Double?>?>() {}.type)
        } else {
            null
        }
    }

    @TypeConverter
    fun stringListToJson(list: List<String?>?): String? {
        return list?.let(gson::toJson)
    }

    @TypeConverter
    fun jsonToStringList(s: String?): List<String>? {
        return if (s != null) {
            gson.fromJson<List<String>>(s, object : TypeToken<List<String?>?>() {}.type)
        } else {
            null
        }
    }

    @TypeConverter
    fun dateToLong(date: Date): Long {
        return date.time
    }

    @TypeConverter
    fun toDate(l: Long): Date {
        return Date(l)
    }

    @TypeConverter
    fun stringToInstant(value: String): Instant {
        // Expects the ISO-8601 text that instantToString writes; malformed text makes
        // Instant.parse throw DateTimeParseException.
        return Instant.parse(value)
    }

    @TypeConverter
    fun instantToString(value: Instant): String {
        return value.toString()
    }

    @TypeConverter
    fun visibilityToInt(visibilityPreference: Visibility): Int {
        // Stores the constant's declaration position, so reordering Visibility constants changes
        // what already-stored numbers mean.
        return visibilityPreference.ordinal
    }

    @TypeConverter
    fun intToVisibility(i: Int): Visibility {
        // Any number other than 1 or 2, for example 0 or 7, reads back as DEFAULT rather than
        // throwing.
        return when (i) {
            1 -> Visibility.VISIBLE
            2 -> Visibility.NOT_VISIBLE
            else -> Visibility.DEFAULT
        }
    }
}
