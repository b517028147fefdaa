// Stands in for the obfuscated name of Firebase Crashlytics' FirebaseCrashlytics (j4.i_2;
// a = getInstance, b = recordException); the work is done by the FirebaseCrashlytics stand-in.
package j4;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class i_2 {
    public static i_2 a() {
        return FirebaseCrashlytics.getInstance();
    }

    public void b(Throwable throwable) {
        ((FirebaseCrashlytics) this).recordException(throwable);
    }
}
