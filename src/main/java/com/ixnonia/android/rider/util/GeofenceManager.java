/*
 * Registers and removes location fences with the Awareness API using the application context.
 * addGeofence builds a broadcast PendingIntent carrying the alert's id, title, description and
 * priority under the given action, pairs it with an entering fence around the point, and registers
 * both under a key. removeGeofence drops a fence by that same key, so callers must keep the key
 * they registered.
 */
package com.ixnonia.android.rider.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.awareness.fence.LocationFence;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GeofenceManager {

    Context context;

    private PendingIntent createPendingIntent(
        int id, String title, String description, boolean isHighPriority, String action) {
        // The PendingIntent is matched by request code id plus this Intent's action and package;
        // extras are not part of the match, so a second call with the same id and action cancels
        // the earlier intent and carries the new extras.
        Intent i = new Intent(action);
        i.setPackage(context.getPackageName());
        i.putExtra("KEY_ID", id);
        i.putExtra("KEY_TITLE", title);
        i.putExtra("KEY_DESCRIPTION", description);
        i.putExtra("KEY_HIGH_PRIORITY", isHighPriority);
        // From Android 12 on, a PendingIntent must state its mutability; FLAG_MUTABLE lets Awareness
        // fill in the fence state.
        return PendingIntent.getBroadcast(context, id, i, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    public void addGeofence(String key, LatLng location, double radiusInMeters, int id, String title, String description, boolean isHighPriority, String action) {
        PendingIntent pendingIntent = createPendingIntent(
            id, title, description, isHighPriority, action);
        // Fires when the device enters the circle of radiusInMeters around the point.
        AwarenessFence fence = LocationFence.entering(location.latitude, location.longitude, radiusInMeters);
        Awareness.getFenceClient(this.context).updateFences(new FenceUpdateRequest.Builder()
            .addFence(key, fence, pendingIntent)
            .build());
    }

    public void removeGeofence(String key) {
        Awareness.getFenceClient(this.context).updateFences(new FenceUpdateRequest.Builder()
            .removeFence(key)
            .build());
    }

    @Inject public GeofenceManager(@qualifiers.ApplicationContext Context context) {
        this.context = context;
    }
}
