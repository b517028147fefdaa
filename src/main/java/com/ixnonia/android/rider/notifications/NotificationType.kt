/*
 * Maps the type key of a push payload to how the app opens it: a deep-link route used as the
 * intent action, an icon, and a buildBundle step that turns the payload's data map into intent
 * extras. Every type routed to ride_detail shares buildRideDetailBundle, while STOP_ARRIVAL uses
 * buildRouteDetailBundle and route_detail. NotificationHandler looks up a type by key, drops the
 * message when buildBundle returns null, and reads route_id and stop_id_and_name back from the
 * stop arrival bundle.
 */
package com.ixnonia.android.rider.notifications

import android.os.Bundle
import androidx.annotation.DrawableRes
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.ridedetail.RideDetailLaunchInfo
import com.ixnonia.android.rider.sources.StopSelectionSource.StopIdAndName
import logging.AppLogger
import org.json.JSONObject

enum class NotificationType(
    val key: String,
    val deepLinkRoute: String,
    @DrawableRes val iconRes: Int,
) {
    VEHICLE_EN_ROUTE(
        key = "vehicle_en_route",
        deepLinkRoute = "ride_detail",
        iconRes = R.drawable.ic_notification,
    ) {
        override fun buildBundle(data: Map<String, String>): Bundle? = buildRideDetailBundle(data)
    },
    /**
     * The payload key differs from the constant's name, and lookup matches on key only, so this
     * entry handles vehicle_canceled messages.
     */
    RIDE_UNASSIGNED(
        key = "vehicle_canceled",
        deepLinkRoute = "ride_detail",
        iconRes = R.drawable.ic_notification,
    ) {
        override fun buildBundle(data: Map<String, String>): Bundle? = buildRideDetailBundle(data)
    },
    VEHICLE_ARRIVED(
        key = "vehicle_arrived",
        deepLinkRoute = "ride_detail",
        iconRes = R.drawable.ic_notification,
    ) {
        override fun buildBundle(data: Map<String, String>): Bundle? = buildRideDetailBundle(data)
    },
    VEHICLE_NEARBY(
        key = "vehicle_nearby",
        deepLinkRoute = "ride_detail",
        iconRes = R.drawable.ic_notification,
    ) {
        override fun buildBundle(data: Map<String, String>): Bundle? = buildRideDetailBundle(data)
    },
    RIDE_DENIED(
        key = "ride_denial",
        deepLinkRoute = "ride_detail",
        iconRes = R.drawable.ic_notification,
    ) {
        override fun buildBundle(data: Map<String, String>): Bundle? = buildRideDetailBundle(data)
    },
    CANCELED_BY_USER(
        key = "canceled_by_user",
        deepLinkRoute = "ride_detail",
        iconRes = R.drawable.ic_notification,
    ) {
        override fun buildBundle(data: Map<String, String>): Bundle? = buildRideDetailBundle(data)
    },
    CANCELED_BY_DISPATCHER(
        key = "canceled_by_dispatcher",
        deepLinkRoute = "ride_detail",
        iconRes = R.drawable.ic_notification,
    ) {
        override fun buildBundle(data: Map<String, String>): Bundle? = buildRideDetailBundle(data)
    },
    RIDER_NO_SHOW(
        key = "rider_no_show",
        deepLinkRoute = "ride_detail",
        iconRes = R.drawable.ic_notification,
    ) {
        override fun buildBundle(data: Map<String, String>): Bundle? = buildRideDetailBundle(data)
    },
    RIDE_UPCOMING(
        key = "ride_upcoming",
        deepLinkRoute = "ride_detail",
        iconRes = R.drawable.ic_notification,
    ) {
        override fun buildBundle(data: Map<String, String>): Bundle? = buildRideDetailBundle(data)
    },
    /**
     * NotificationHandler sends this type to the stop arrival channel with a fresh id per event.
     * All other types share the ridesharing channel and the fixed id 1.
     */
    STOP_ARRIVAL(
        key = "stop_arrival",
        deepLinkRoute = "route_detail",
        iconRes = R.drawable.ixnonia_bus,
    ) {
        override fun buildBundle(data: Map<String, String>): Bundle? = buildRouteDetailBundle(data)
    },
    ;

    /**
     * Returns null when the payload lacks required fields, and the caller then shows nothing.
     */
    abstract fun buildBundle(data: Map<String, String>): Bundle?

    fun buildRideDetailBundle(data: Map<String, String>): Bundle? {
        // Both ride_id and agency_name must be present. For example, a map holding only ride_id
        // "42" returns null.
        val rideId = data["ride_id"] ?: return null
        val agencyName = data["agency_name"] ?: return null

        return Bundle().apply {
            putParcelable("ride_info", RideDetailLaunchInfo(rideId, agencyName))
        }
    }

    fun buildRouteDetailBundle(data: Map<String, String>): Bundle? {
        val notificationMetadata = data["notification_metadata"] ?: return null

        // Example: metadata {"routeID":"7","stopID":"31"} yields route_id 7 and a StopIdAndName
        // with id 31.
        try {
            val metadata = JSONObject(notificationMetadata)
            // getString throws when a key is absent and coerces numbers, so {"routeID": 12} yields
            // "12". parseInt throws on text like "12a". Each failure, metadata that is not JSON
            // included, is logged and yields null.
            val routeId = metadata.getString("routeID")
            val stopId = metadata.getString("stopID")
            return Bundle().apply {
                putInt("route_id", Integer.parseInt(routeId))
                // The payload supplies only the stop id; rawStopId and name are fixed values, not
                // read from the data.
                putParcelable(
                    "stop_id_and_name",
                    StopIdAndName(
                        id = Integer.parseInt(stopId),
                        rawStopId = -1,
                        name = "",
                    ),
                )
            }
        } catch (e: Exception) {
            AppLogger.log("Failed to parse notification metadata", e)
            return null
        }
    }
}
