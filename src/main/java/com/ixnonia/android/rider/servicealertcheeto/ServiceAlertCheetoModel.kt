/*
 * Builds the display state for the alert strip from the stream of stop alerts, and on tap hands
 * back the latest alert list. toUiState sorts the alerts by highest priority and then by newest
 * start, so the top alert sets the background color and, for a single alert, the icon. With more
 * than one alert it uses a multiple-alert icon and puts a plural count before the joined headers.
 * An empty list gives the hidden default state.
 */
package com.ixnonia.android.rider.servicealertcheeto

import androidx.annotation.DrawableRes
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.sources.RouteServiceAlerts
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class ServiceAlertCheetoModel @Inject constructor(
    selectedRouteStopServiceAlertsSource: RouteServiceAlerts,
    private val stringFormatUtils: TextFormatter,
    private val colorUtils: ThemeColors
) : BaseModel() {

    private val alerts: Observable<List<ServiceAnnouncement.FixedRouteServiceAlert>> =
        selectedRouteStopServiceAlertsSource.stopAlerts

    val uiState: Observable<ServiceAlertCheetoViewModel> = alerts
        .map(::toUiState)

    /**
     * withLatestFrom drops taps that come before alerts has emitted its first list; each later tap
     * emits the most recent list.
     */
    fun withAlerts(tap: Observable<Unit>): Observable<List<ServiceAnnouncement.FixedRouteServiceAlert>> = tap
        .withLatestFrom(alerts) { _, list ->
            list
        }

    private fun toUiState(
        alerts: List<ServiceAnnouncement.FixedRouteServiceAlert>
    ): ServiceAlertCheetoViewModel {
        val alertCount = alerts.size

        // With no alerts the no-argument state hides the strip, and sorting and color lookup are
        // skipped.
        if (alertCount <= 0) {
            return ServiceAlertCheetoViewModel()
        }

        // Highest priority first, newest first within the same priority
        val sortedAlerts = alerts
            .sortedWith(Comparator { lhs, rhs ->
                when {
                    // Swapping lhs and rhs gives descending order: with equal priority, the alert
                    // with the later startAt comes first.
                    lhs.priority == rhs.priority -> rhs.startAt.compareTo(lhs.startAt)
                    else -> rhs.priority.compareTo(lhs.priority)
                }
            })
        val alert = sortedAlerts.first()

        @DrawableRes val icon = if (alertCount > 1) {
            R.drawable.ic_multiple_circle_24dp
        } else {
            alert.cause.icon
        }
        // A single alert gets no count prefix, so its title is just its header.
        val stringCount = if (alertCount > 1) {
            stringFormatUtils.quantityString(
                    R.plurals.service_alert_count_format,
                    alertCount
            )
        } else {
            ""
        }
        // joinToString uses its default ", " separator, so two alerts give the plural count text
        // followed by "A, B".
        val alertDescriptionText = sortedAlerts.joinToString(transform = { it.header })

        val backgroundColor = colorUtils.resolveColor(alert.priority.color)
        // The foreground is the primary color of a group built from the resolved background, which
        // pairs text color with the priority color.
        val colorGroup = colorUtils.buildColorGroup(backgroundColor)

        return ServiceAlertCheetoViewModel(
            icon = icon,
            title = stringCount + alertDescriptionText,
            backgroundColor = backgroundColor,
            foregroundColor = colorGroup.primary
        )
    }

    /**
     * compareAlerts uses the same ordering as the comparator in toUiState, and toHeaderText
     * returns the text that is joined into the title.
     */
    companion object {
        /**
         * Highest priority first, newest first within the same priority.
         */
        @JvmStatic
        fun compareAlerts(
            lhs: ServiceAnnouncement.FixedRouteServiceAlert,
            rhs: ServiceAnnouncement.FixedRouteServiceAlert
        ): Int = when {
            lhs.priority == rhs.priority -> rhs.startAt.compareTo(lhs.startAt)
            else -> rhs.priority.compareTo(lhs.priority)
        }

        @JvmStatic
        fun toHeaderText(alert: ServiceAnnouncement.FixedRouteServiceAlert): String = alert.header
    }
}
