// Stands in for Firebase Remote Config's ConfigCacheClient, which no registry serves: holds the
// defaults container in memory (e = put).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private b_2 container;

    public synchronized Task<b_2> e(b_2 container) {
        // Held in memory only; the library's cache also writes the container to a file.
        this.container = container;
        return Tasks.forResult(container);
    }

    /** The stored value of key, or null when the container does not hold it. */
    public synchronized String getString(String key) {
        if (container == null || !container.configs.has(key)) {
            return null;
        }
        return container.configs.optString(key, null);
    }
}
