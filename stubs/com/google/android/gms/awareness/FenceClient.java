// Stands in for Play services Awareness' FenceClient (see Awareness). Location updates come from
// the platform's LocationManager while any fence is registered.
package com.google.android.gms.awareness;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.awareness.fence.LocationFence;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FenceClient {
    private static FenceClient instance;

    private final Context context;
    private final Map<String, Registration> fences = new LinkedHashMap<>();
    private boolean listening;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocation(location);
        }
    };

    private static final class Registration {
        final LocationFence fence;
        final PendingIntent pendingIntent;
        Boolean inside;

        Registration(LocationFence fence, PendingIntent pendingIntent) {
            this.fence = fence;
            this.pendingIntent = pendingIntent;
        }
    }

    private FenceClient(Context context) {
        this.context = context;
    }

    static synchronized FenceClient forContext(Context context) {
        if (instance == null || instance.context != context) {
            instance = new FenceClient(context);
        }
        return instance;
    }

    public synchronized Task<Void> updateFences(FenceUpdateRequest request) {
        for (String key : request.removedKeys()) {
            fences.remove(key);
        }
        for (Map.Entry<String, FenceUpdateRequest.Addition> entry : request.additions().entrySet()) {
            AwarenessFence fence = entry.getValue().fence;
            // Unlike Play services, which also takes activity, time, headphone and other fences,
            // any other kind fails the task here. Removals and additions handled before it stay
            // applied.
            if (!(fence instanceof LocationFence)) {
                return Tasks.forException(new IllegalArgumentException("Only location fences are kept here"));
            }
            Registration registration = new Registration((LocationFence) fence, entry.getValue().pendingIntent);
            Location last = lastKnownLocation();
            if (last != null) {
                registration.inside = registration.fence.contains(last);
            }
            fences.put(entry.getKey(), registration);
        }
        try {
            updateListening();
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private Location lastKnownLocation() {
        LocationManager manager = locationManager();
        Location newest = null;
        try {
            for (String provider : manager.getProviders(false)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest;
    }

    private void updateListening() {
        LocationManager manager = locationManager();
        if (!fences.isEmpty() && !listening) {
            for (String provider : manager.getProviders(false)) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    manager.requestLocationUpdates(provider, 0L, 0f, locationListener, Looper.getMainLooper());
                }
            }
            listening = true;
        } else if (fences.isEmpty() && listening) {
            manager.removeUpdates(locationListener);
            listening = false;
        }
    }

    private void onLocation(Location location) {
        Map<String, Registration> entered = new LinkedHashMap<>();
        synchronized (this) {
            for (Map.Entry<String, Registration> entry : fences.entrySet()) {
                Registration registration = entry.getValue();
                boolean inside = registration.fence.contains(location);
                // An unknown previous position counts as outside.
                if (inside && !Boolean.TRUE.equals(registration.inside)) {
                    entered.put(entry.getKey(), registration);
                }
                registration.inside = inside;
            }
        }
        for (Map.Entry<String, Registration> entry : entered.entrySet()) {
            Intent fillIn = new Intent();
            FenceState.fillIn(fillIn, entry.getKey(), FenceState.TRUE);
            try {
                entry.getValue().pendingIntent.send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                synchronized (this) {
                    fences.remove(entry.getKey());
                }
            }
        }
    }
}
