package com.ixnonia.android.rider.sources

import androidx.annotation.VisibleForTesting
import com.ixnonia.android.rider.api.ixnonia.response.InboxResponse
import com.ixnonia.android.rider.data.Agency
import com.ixnonia.android.rider.room.dao.AnnouncementsDao
import com.ixnonia.android.rider.room.entities.Announcement
import com.ixnonia.android.rider.util.AnalyticsLogger
import hermes.TranslocArrivalsApi
import io.reactivex.rxjava3.core.Observable
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Consumes a list of [Agency]s and provides [Announcement]s for those agencies from the local
 * database, refreshing it from the network at most once an hour per agency list.
 */
@Singleton
class AnnouncementRepository @Inject constructor(
    agencyPreferencesSource: AgencySource2,
    private val hermesApi: TranslocArrivalsApi,
    private val announcementsDao: AnnouncementsDao,
    private val logger: AnalyticsLogger
) {

    // agency list -> time of its last network fetch, kept in insertion order
    @VisibleForTesting
    val cache = mutableMapOf<List<Agency>, Date>()
    /**
     * Rebuilt each time the list of agencies with alerts enabled changes. An empty list gives an
     * empty result and never touches the network or the database.
     */
    val announcements: Observable<List<Announcement>> = agencyPreferencesSource.agencies
        .map { agencyPreferencesList -> agencyPreferencesList.filter { it.alertsEnabled }.map { it.agencyRef } }
        .distinctUntilChanged() // only mutate cache when agency list changes
        .switchMap { agencyList ->
            if (agencyList.isEmpty()) {
                Observable.just(listOf())
            } else {
                val agencyNames = agencyList.map { it.name }
                // Keys compare by list contents, so the same agencies in a different order count
                // as a new key and get their own fetch.
                val cachedTime = cache[agencyList]

                // The network is hit only when this list has no entry, or when its entry is at
                // least 60 minutes old. A list seen again after 59 minutes is served from the
                // database alone.
                if (cachedTime == null || Date().time - cachedTime.time >= cacheTtlMillis) {
                    // only fetch from network once every hour
                    cache[agencyList] = Date()
                    hermesApi.getInbox(agencyList.joinToString(",") { it.name })
                        .map {
                            buildAnnouncements(it.data.announcements, agencyList)
                        }
                        .onErrorResumeNext { Observable.empty() }
                        .subscribe { latestAnnouncements ->
                            // Log if a fetched announcement is not yet in the DB
                            val alertsInCache = announcementsDao.getAnnouncementsForAgencies(agencyNames)
                            // The comparison ignores read state, so an announcement the user
                            // already read does not count as new.
                            if (latestAnnouncements.any { networkAlert ->
                                    alertsInCache.none { cachedAlert -> cachedAlert.equalsIgnoringRead(networkAlert) }
                                }) {
                                logger.logEvent(AnalyticsLogger.AnalyticsEvent.NEW_UNREAD_ALERT)
                            }

                            // Put the latest inbox from the endpoints in the DB
                            announcementsDao.updateAgencyAnnouncements(agencyNames, latestAnnouncements)
                        }
                }

                // Observe the local DB for these agencies
                announcementsDao.observeAnnouncements(agencyNames)
            }
        }

    private fun buildAnnouncements(
        announcementResponses: Array<InboxResponse.AnnouncementResponse>,
        agencies: List<Agency>
    ): List<Announcement> =
        mutableListOf<Announcement>().apply {
            announcementResponses.forEach {
                // Announcements for agencies outside the requested list are dropped.
                val agency = agencies.find { agency -> agency.name == it.agencyName }
                if (agency != null) {
                    add(
                        Announcement(
                            uuid = it.uuid,
                            agencyName = it.agencyName,
                            agencyLongName = agency.longName,
                            description = it.description,
                            header = it.header,
                            startAt = Date(it.startAt * 1000L),
                            endAt = Date(it.endAt * 1000L),
                            urgent = it.urgent,
                            isRead = false
                        )
                    )
                }
            }
        }

    companion object {
        /**
         * 60 × 60 × 1000 ms.
         */
        private const val cacheTtlMillis = 3_600_000 // 1 hour
    }

}
