// Stands in for Firebase Remote Config's RemoteConfigComponent (obfuscated name e5.t_2; c = get),
// which no registry serves: keeps one remote config per namespace.
package e5;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class t_2 {
    private final Context context;
    private final Map<String, j_2> instances = new HashMap<>();

    public t_2(Context context) {
        this.context = context;
    }

    public synchronized j_2 c(String namespace) {
        j_2 instance = instances.get(namespace);
        if (instance == null) {
            instance = new j_2(context);
            instances.put(namespace, instance);
        }
        return instance;
    }
}
