/*
 * Room entity for the announcements table, one row per uuid and indexed by agency_name for
 * per-agency queries. equalsIgnoringRead tells a change in content apart from a change in read
 * state only.
 */
package com.ixnonia.android.rider.room.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * represents an announcement for an Agency
 */
@Entity(
  tableName = "announcements",
  indices = [
    Index(value = ["uuid"], unique = true),
    Index(value = ["agency_name"], unique = false)
  ]
)
@Keep
data class Announcement(
  @PrimaryKey val uuid: String,
  @ColumnInfo(name = "agency_name") val agencyName: String,
  /**
   * the agency display name
   */
  @ColumnInfo(name = "agency_long_name") val agencyLongName: String,
  @ColumnInfo(name = "description") val description: String,
  @ColumnInfo(name = "header") val header: String,
  @ColumnInfo(name = "start_at") val startAt: Date,
  @ColumnInfo(name = "end_at") val endAt: Date,
  @ColumnInfo(name = "urgent") val urgent: Boolean,
  @ColumnInfo(name = "read") val isRead: Boolean
) {

  /**
   * returns if the current announcement is equal to [other] ignoring the state of [isRead]
   */
  fun equalsIgnoringRead(other: Announcement): Boolean {
    // Compares every field except isRead, unlike the generated data class equals. Example: two
    // announcements identical but for isRead true and false give true.
    return uuid == other.uuid &&
        agencyName == other.agencyName &&
        agencyLongName == other.agencyLongName &&
        description == other.description &&
        header == other.header &&
        startAt == other.startAt &&
        endAt == other.endAt &&
        urgent == other.urgent
  }
}
