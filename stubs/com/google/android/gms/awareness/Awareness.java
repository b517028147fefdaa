// Stands in for Play services Awareness (play-services-awareness, which no registry serves): the
// fence client keeps the registered location fences and fires a fence's PendingIntent when a
// location update enters it.
package com.google.android.gms.awareness;

import android.content.Context;

public final class Awareness {
    private Awareness() {
    }

    public static FenceClient getFenceClient(Context context) {
        return FenceClient.forContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
