/*
 * Serves as both the map's marker-click listener and a session-event encoder. Clicks are handed to
 * the StopMarkerController held in target. apply encodes a SessionEvent, logs it, and returns its
 * UTF-8 bytes. Both paths cast, so input of any other type throws ClassCastException.
 */
package com.ixnonia.android.rider.stopmarkers

import android.util.Log
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import sessions.SessionEvent
import sessions.SessionEvents
import transport.ValueTransformer

class MarkerClickListener(@JvmField val target: Any?) : GoogleMap.OnMarkerClickListener, ValueTransformer<Any?, Any?> {

    // encodes a session event into bytes for the event logger
    override fun apply(value: Any?): Any? {
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(value as SessionEvent)
        Log.d("EventGDTLogger", "Session Event: " + encoded)
        return encoded.toByteArray(Charsets.UTF_8)
    }

    override fun onMarkerClick(marker: Marker): Boolean =
            (target as StopMarkerController).onMarkerClick(marker)
}
