// Stand-in for Google Play's Instant Apps library (com.google.android.instantapps:instantapps), which Stripe's
// payment controller calls and which no registry reachable here serves: it asks the package manager whether the
// app runs as an instant app.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {

    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
