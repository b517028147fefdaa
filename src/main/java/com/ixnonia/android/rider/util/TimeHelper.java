/*
 * Reads the current wall-clock time in milliseconds and converts seconds to whole minutes; the
 * application context is kept in a field.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;

import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimeHelper {
    Context context;

    public long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    public int secondsToMinutes(float seconds) {
        // Rounds to the nearest minute, halves up: 90 s gives 2, 89 s gives 1.
        return Math.round(seconds / 60f);
    }

    @Inject
    public TimeHelper(@qualifiers.ApplicationContext Context context) {
        this.context = context;
    }
}
