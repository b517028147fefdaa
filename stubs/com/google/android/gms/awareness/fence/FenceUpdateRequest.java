// Stands in for Play services Awareness' FenceUpdateRequest (see com.google.android.gms.awareness.Awareness).
package com.google.android.gms.awareness.fence;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor and Builder here are public, so anything may build and read a request; in the
 * real Awareness API the request is built only through FenceBuilder and its contents are not
 * readable.
 */
public final class FenceUpdateRequest {
    public static final class Addition {
        public final AwarenessFence fence;
        public final PendingIntent pendingIntent;

        Addition(AwarenessFence fence, PendingIntent pendingIntent) {
            this.fence = fence;
            this.pendingIntent = pendingIntent;
        }
    }

    private final Map<String, Addition> additions;
    private final List<String> removedKeys;

    private FenceUpdateRequest(Map<String, Addition> additions, List<String> removedKeys) {
        this.additions = Collections.unmodifiableMap(additions);
        this.removedKeys = Collections.unmodifiableList(removedKeys);
    }

    public Map<String, Addition> additions() {
        return additions;
    }

    public List<String> removedKeys() {
        return removedKeys;
    }

    public static final class Builder {
        private final Map<String, Addition> additions = new LinkedHashMap<>();
        private final List<String> removedKeys = new ArrayList<>();

        public Builder addFence(String key, AwarenessFence fence, PendingIntent pendingIntent) {
            removedKeys.remove(key);
            additions.put(key, new Addition(fence, pendingIntent));
            return this;
        }

        public Builder removeFence(String key) {
            additions.remove(key);
            removedKeys.add(key);
            return this;
        }

        public FenceUpdateRequest build() {
            return new FenceUpdateRequest(new LinkedHashMap<>(additions), new ArrayList<>(removedKeys));
        }
    }
}
