// Stands in for the obfuscated name of Firebase Analytics' `Firebase.analytics` accessor (f4.a_2; a = getAnalytics).
package f4;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
    private a_2() {
    }

    public static FirebaseAnalytics a(Firebase firebase) {
        return AnalyticsKt.getAnalytics(firebase);
    }
}
