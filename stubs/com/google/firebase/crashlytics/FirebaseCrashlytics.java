// Stands in for Firebase Crashlytics' FirebaseCrashlytics (also named j4.i_2 in the code), which is
// not used from the registry here (see README): nothing is sent anywhere; the log lines and
// exceptions it is given are kept in memory, where a test can read them.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import j4.i_2;

/**
 * This stub has no setCustomKey, setUserId or setCrashlyticsCollectionEnabled, unlike the real
 * class.
 */
public final class FirebaseCrashlytics extends i_2 {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        logs.add(message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        recordedExceptions.add(throwable);
    }

    public synchronized List<String> getLogs() {
        return Collections.unmodifiableList(new ArrayList<>(logs));
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(recordedExceptions));
    }
}
