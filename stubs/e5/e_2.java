// Stands in for Firebase Remote Config's setConfigSettingsAsync task (obfuscated name e5.e_2),
// which no registry serves: stores the settings on the remote config it was made for.
package e5;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {
    private final j_2 remoteConfig;
    private final o_2 settings;

    public e_2(j_2 remoteConfig, o_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Not persisted, unlike the library, which saves settings to shared preferences.
        remoteConfig.setConfigSettings(settings);
        return null;
    }
}
