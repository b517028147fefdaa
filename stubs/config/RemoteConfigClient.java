// Stands in for the Firebase Remote Config client the app is handed (named e5.RemoteConfigClient
// and config.RemoteConfigClient in the code), which no registry serves: the app's reads go to the
// FirebaseRemoteConfig stand-in (e5.j_2) it wraps.
package config;

import com.google.android.gms.tasks.Task;

import e5.j_2;

public class RemoteConfigClient {
    private final j_2 firebaseRemoteConfig;

    public RemoteConfigClient(j_2 firebaseRemoteConfig) {
        this.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    public j_2 getFirebaseRemoteConfig() {
        return firebaseRemoteConfig;
    }

    public Task<Boolean> fetchAndActivate() {
        return firebaseRemoteConfig.a();
    }

    public long getLong(String key) {
        return firebaseRemoteConfig.getLong(key);
    }
}
