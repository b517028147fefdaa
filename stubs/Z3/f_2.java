// Stands in for Firebase's FirebaseApp (obfuscated name Z3.f_2; c = getInstance, b = get), which
// is not used from the registry here (see README). It knows only the app context it was started
// with and the one component the app asks it for, Remote Config.
package Z3;

import android.content.Context;

import e5.t_2;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    private static final Object LOCK = new Object();
    private static f_2 defaultApp;

    private final Context applicationContext;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private f_2(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Starts the default app; FirebaseInitProvider calls it when the process starts. */
    public static f_2 initializeApp(Context context) {
        synchronized (LOCK) {
            // Unlike FirebaseApp, whose initializeApp(Context) reads options from the app's
            // resources and returns null when there are none, this stub reads no options and
            // always returns an app.
            if (defaultApp == null) {
                Context applicationContext = context.getApplicationContext();
                defaultApp = new f_2(applicationContext != null ? applicationContext : context);
            }
            return defaultApp;
        }
    }

    public static f_2 c() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public <T> T b(Class<T> type) {
        synchronized (components) {
            Object component = components.get(type);
            if (component == null && type == t_2.class) {
                component = new t_2(applicationContext);
                components.put(type, component);
            }
            if (component == null) {
                throw new IllegalArgumentException("No component registered for " + type.getName());
            }
            return type.cast(component);
        }
    }
}
