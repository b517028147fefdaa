/*
 * Holds the alert list and the index of the alert being shown, and turns each pair into a view
 * model for the detail screen. Both values flow through replay subjects that are combined, so a
 * change to either one rebuilds the view model. The index always points into the list as sorted by
 * AlertSorter. Navigation calls and setAlerts keep the index within the list's bounds by using a
 * stored count.
 */
package com.ixnonia.android.rider.serviceannouncementdetail

import android.view.View
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject

/**
 * [BaseModel] for the [ServiceAnnouncementDetailPresenter].
 */
@ScreenScope
class ServiceAnnouncementDetailModel @Inject constructor(
    val colorUtils: ThemeColors,
    val stringFormatUtils: TextFormatter
) : BaseModel() {
    /**
     * Replays every index it has received to each subscriber. It is seeded with 0 in init, so a
     * view model can be built as soon as the first alert list arrives.
     */
    private val indexSubject = ReplaySubject.create<Int>()
    /**
     * Mirrors the last value pushed to indexSubject, so navigation can check bounds without
     * subscribing.
     */
    private var currentIndex = 0
    private val alertsSubject = ReplaySubject.create<List<ServiceAnnouncement>>()
    private val sortedAlerts: Observable<List<ServiceAnnouncement>> = alertsSubject.map(AlertSorter)
    private var alertCount = 0

    init {
        indexSubject.onNext(currentIndex)
    }

    /**
     * Map built on setting the index and available alerts.
     */
    val viewModels: Observable<ServiceAnnouncementDetailViewModel> =
        Observable.combineLatest(indexSubject, sortedAlerts, ::buildViewModel)

    private fun setIndex(index: Int) {
        currentIndex = index
        indexSubject.onNext(index)
    }

    private fun buildViewModel(
        index: Int,
        alerts: List<ServiceAnnouncement>
    ): ServiceAnnouncementDetailViewModel {
        // The index refers to the sorted list, not to the order in which the alerts were passed to
        // setAlerts.
        val alert = alerts[index]
        val alertCount = alerts.size

        val alertColor: Int
        val title: String
        val description: String
        val postedBy: String
        when (alert) {
            is ServiceAnnouncement.FixedRouteServiceAlert -> {
                alertColor = colorUtils.resolveColor(alert.priority.color)
                title = alert.header
                description = alert.description
                postedBy = stringFormatUtils.formatString(
                    R.string.alert_posted_by,
                    alert.agencyLongName,
                    stringFormatUtils.formatLongDate(alert.startAt)
                )
            }
            is ServiceAnnouncement.OnDemandAnnouncement -> {
                alertColor = alert.color
                title = alert.title
                description = alert.message
                postedBy = stringFormatUtils.formatString(
                    R.string.on_demand_announcement_posted_by,
                    stringFormatUtils.formatLongDate(alert.startTime),
                    stringFormatUtils.formatLongDate(alert.endTime)
                )
            }
        }

        val colorGroup = colorUtils.buildColorGroup(alertColor)
        val formattedPosition = stringFormatUtils.formatString(
            R.string.service_announcement_position,
            index + 1,
            alertCount
        )

        // For example, with 3 alerts at index 2, up is enabled and down is disabled, since 2
        // equals 3 - 1; a single alert disables both.
        val upEnabled = index != 0
        val downEnabled = index != alertCount - 1

        val upTint = if (upEnabled) colorGroup.primary else colorGroup.disabled
        val downTint = if (downEnabled) colorGroup.primary else colorGroup.disabled

        val navigationVisibility = if (alertCount > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        return ServiceAnnouncementDetailViewModel(
            title = title,
            description = description,
            formattedPostedBy = postedBy,
            formattedIndex = formattedPosition,
            appBarColor = alertColor,
            appBarItemColor = colorGroup.primary,
            upButtonColor = upTint,
            downButtonColor = downTint,
            upEnabled = upEnabled,
            downEnabled = downEnabled,
            navigationVisibility = navigationVisibility
        )
    }

    /**
     * Moves the displayed alert to the next one.
     */
    fun goToNext() {
        // Uses the stored alertCount, so calls made before any alerts arrive leave the index at 0.
        if (currentIndex < alertCount - 1)
            setIndex(currentIndex + 1)
    }

    /**
     * Moves the displayed alert to the previous one.
     */
    fun goToPrevious() {
        if (currentIndex > 0)
            setIndex(currentIndex - 1)
    }

    /**
     * Updates the [ServiceAnnouncementDetailModel] with the alerts.
     * @param alerts the current alerts
     */
    fun setAlerts(alerts: List<ServiceAnnouncement>) {
        alertCount = alerts.size
        // The index is moved before the new list is emitted, so combineLatest never pairs a
        // too-large index with a shorter list. For example, at index 4 of 5 alerts, a 3-alert list
        // first emits index 2 against the old list, then the new list against index 2.
        if (alerts.isNotEmpty() && currentIndex >= alerts.size)
            setIndex(alerts.size - 1)
        alertsSubject.onNext(alerts)
    }
}
