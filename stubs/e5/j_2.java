// Stands in for Firebase Remote Config's FirebaseRemoteConfig (obfuscated name e5.j_2; a = context,
// c = executor, f = defaults cache, a() = fetchAndActivate), which no registry serves. There is no
// Remote Config server here: a fetch finds nothing newer, so every read is answered from the
// defaults the app put into the defaults cache (RiderApp loads them from R.xml.remote_config_default).
package e5;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class j_2 {
    public final Context a;
    public final Executor c;
    public final ConfigCacheClient f;

    private volatile o_2 configSettings;

    j_2(Context context) {
        this.a = context;
        this.c = Executors.newSingleThreadExecutor();
        this.f = new ConfigCacheClient();
    }

    /** fetchAndActivate: nothing newer is fetched without a server, so nothing is activated. */
    public Task<Boolean> a() {
        return Tasks.forResult(false);
    }

    void setConfigSettings(o_2 settings) {
        // Kept but never read, so the fetch interval changes nothing here.
        this.configSettings = settings;
    }

    public long getLong(String key) {
        // Reads only the defaults cache; the library looks in the activated values first.
        String value = f.getString(key);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                // Not a long: falls back to the static default, as Remote Config does.
            }
        }
        return 0L;
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String value = f.getString(key);
        if (value != null) {
            return new FirebaseRemoteConfigValue(value, FirebaseRemoteConfigValue.VALUE_SOURCE_DEFAULT);
        }
        return new FirebaseRemoteConfigValue("", FirebaseRemoteConfigValue.VALUE_SOURCE_STATIC);
    }
}
