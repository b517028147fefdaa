/*
 * Shows an "arriving at your stop" notification once the rider enters a circle around the
 * alighting point of the current trip. addAlightFence checks location permission, reserves a
 * request code, registers an app-internal broadcast receiver and asks GeofenceManager for a 500 m
 * entering fence that broadcasts FENCE_INTENT_ACTION. When the broadcast reports the fence as
 * entered, FenceReceiver posts a notification that opens the dashboard and removes the fence.
 * clearFences has to be called to cancel the recorded alarms and unregister the receiver, since
 * the receiver and the list of request codes are state shared between calls.
 */
package com.ixnonia.android.rider.util

import android.Manifest.permission
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.awareness.fence.FenceState
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.dashboard.DashboardActivity
import com.ixnonia.android.rider.data.AlightInfo
import com.ixnonia.android.rider.notifications.NotificationDisplay
import di.AppContextQualifier
import di.ScreenScope
import java.lang.ref.WeakReference
import javax.inject.Inject

@ScreenScope
class AlightFenceManager @Inject constructor(
    @AppContextQualifier context: Context,
    private val awarenessUtil: GeofenceManager,
    private val notificationUtils: NotificationDisplay,
    private val permissionUtils: ContextPermissionChecker,
    private val stringFormatUtils: TextFormatter
) {

    /**
     * Held weakly, so registering and unregistering are skipped once the context is gone.
     */
    private val contextRef = WeakReference(context)

    private var fenceReceiver: FenceReceiver? = null
    /**
     * Request codes handed out so far; clearFences cancels an alarm for each one, then empties the
     * list.
     */
    val requestCodes = ArrayList<Int>()

    ///////////////////
    // Fences
    ///////////////////

    fun clearFences() {
        // The receiver is unregistered only if one was registered, since unregistering an unknown
        // receiver throws.
        requestCodes.forEach { notificationUtils.cancelAlarm(it, DashboardActivity::class.java) }
        requestCodes.clear()

        fenceReceiver?.let {
            contextRef.get()?.unregisterReceiver(it)
        }

        fenceReceiver = null
    }

    fun addAlightFence(alightInfo: AlightInfo) {
        // Either fine or coarse location is enough; without both, the call does nothing and
        // records no request code.
        if (permissionUtils.isPermissionGranted(permission.ACCESS_FINE_LOCATION) ||
            permissionUtils.isPermissionGranted(permission.ACCESS_COARSE_LOCATION)) {
            // Codes count up from a fixed base: the first call after a clear gets 823629, the next
            // 823630, and clearFences resets the count.
            val requestCode = requestCodes.size + 823629
            requestCodes.add(requestCode)

            val title = stringFormatUtils.stringOf(R.string.label_in_trip_highlight)
            val description = stringFormatUtils.formatString(
                    R.string.label_in_trip_departure_info,
                    alightInfo.vehicleName, alightInfo.stopName)

            val filter = IntentFilter(FENCE_INTENT_ACTION)
            // Any earlier receiver is unregistered before a new one replaces it, so at most one
            // FenceReceiver is registered at a time.
            fenceReceiver?.let {
                contextRef.get()?.unregisterReceiver(it)
            }
            fenceReceiver = FenceReceiver()

            contextRef.get()?.let {
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
                ContextCompat.registerReceiver(it, fenceReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            }

            awarenessUtil.addGeofence(
                    ENTERING_FENCE_KEY,
                    alightInfo.arrivalLatLng,
                    FENCE_RADIUS_METERS, requestCode, title, description, true,
                    FENCE_INTENT_ACTION)
        }
    }

    companion object {
        const val FENCE_RADIUS_METERS = 500.0

        const val ENTERING_FENCE_KEY = "ENTERING_FENCE_KEY"
        const val FENCE_INTENT_ACTION = "FENCE_INTENT_ACTION"
    }

    inner class FenceReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the entering fence in its TRUE state reacts; other keys and the FALSE or
            // UNKNOWN states are ignored.
            val fenceState = FenceState.extract(intent)

            if (fenceState.fenceKey == ENTERING_FENCE_KEY
                && fenceState.currentState == FenceState.TRUE) {
                val title = intent.getStringExtra("KEY_TITLE")
                                .orEmpty()
                val description = intent.getStringExtra("KEY_DESCRIPTION")
                                      .orEmpty()
                // Missing extras fall back to empty text, notification id 823629 and normal
                // priority.
                val notificationId = intent.getIntExtra("KEY_ID", 823629)
                val ready = intent.getBooleanExtra("KEY_HIGH_PRIORITY", false)

                // Request code 0 with FLAG_IMMUTABLE gives a PendingIntent that simply opens the
                // dashboard when the notification is tapped.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, DashboardActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE
                )

                notificationUtils.displayNotification(
                        notificationId,
                        "CHANNEL_IN_TRIP",
                        title,
                        description,
                        ready,
                        pendingIntent)

                // Removing the fence right after notifying makes it fire once per trip instead of
                // on every re-entry.
                awarenessUtil.removeGeofence(ENTERING_FENCE_KEY)
            }
        }
    }
}
