package com.ixnonia.android.rider.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixnonia.android.rider.room.entities.Announcement
import io.reactivex.rxjava3.core.Observable

@Dao
interface AnnouncementsDao {

    /**
     * returns an [Observable] of a list of filtered [Announcement]s for a given list of [agencyNames]
     *
     * Note that this returns an observable and will update when the underlying data changes
     */
    @Query("SELECT * FROM announcements WHERE agency_name IN(:agencyNames)")
    fun observeAnnouncements(agencyNames: List<String>): Observable<List<Announcement>>

    /**
     * Returns the [Announcement] for a given [uuid] or null if not found
     */
    @Query("SELECT * FROM announcements WHERE uuid = :uuid")
    fun getAnnouncement(uuid: String): Announcement?

    /**
     * Returns a list of [Announcement]s for a given list of [agencyNames]
     */
    @Query("SELECT * FROM announcements WHERE agency_name IN(:agencyNames)")
    fun getAnnouncementsForAgencies(agencyNames: List<String>): List<Announcement>

    /**
     * insert [Announcement]s into the dao
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAnnouncements(announcements: List<Announcement>)

    /**
     * update announcements in our db with the given state, overwriting older states
     */
    @Update
    fun updateAnnouncements(announcements: List<Announcement>)

    /**
     * delete the [Announcement] whose key is [uuid]
     */
    @Query("DELETE FROM announcements WHERE uuid IN(:uuid)")
    fun deleteAnnouncement(uuid: String)

    /**
     * delete [Announcement]s that have filtered agency names in [agencyNames] and uuids are not in [uuidsToKeep]
     */
    @Query("DELETE FROM announcements WHERE agency_name IN(:agencyNames) AND uuid NOT IN(:uuidsToKeep)")
    fun deleteExtraAnnouncements(agencyNames: List<String>, uuidsToKeep: List<String>)

    /**
     * update agency announcements from the [listOfNewAnnouncement], deleting any announcement from disk that should no longer be there
     *
     * Announcements that changed are marked as unread
     */
    @Transaction
    fun updateAgencyAnnouncements(agencyNames: List<String>, listOfNewAnnouncement: List<Announcement>) {
        // The delete is scoped to agencyNames, so announcements for other agencies stay. If the
        // new list is empty, every announcement for those agencies is deleted. If agencyNames is
        // empty, nothing is deleted.
        deleteExtraAnnouncements(agencyNames, listOfNewAnnouncement.map { it.uuid })

        val mutatedAnnouncements = ArrayList<Announcement>()
        val addedAnnouncements = ArrayList<Announcement>()
        // This makes one lookup per incoming announcement inside the same transaction, so it sees
        // the rows as they are after the delete above.
        listOfNewAnnouncement.forEach { newAnnouncement ->
            val currentAnnouncement = getAnnouncement(newAnnouncement.uuid)
            // Announcements with no stored row are collected separately; only the insert below
            // writes them. Because equalsIgnoringRead skips read, a difference in read state alone
            // is not a change.
            if (currentAnnouncement == null) {
                addedAnnouncements.add(newAnnouncement)
            } else if (!newAnnouncement.equalsIgnoringRead(currentAnnouncement)) {
                mutatedAnnouncements.add(newAnnouncement)
            }
        }
        updateAnnouncements(mutatedAnnouncements.map { it.copy(isRead = false) })
        // Only announcements with no stored row are inserted, so existing rows keep the state
        // written above or already stored, read included.
        insertAnnouncements(addedAnnouncements)
    }
}
