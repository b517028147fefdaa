package com.ixnonia.android.rider.util;

import j$.util.DesugarTimeZone;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import n5.i_2;

public final class DateTypeAdapter extends n5.A_2<Date> {

    /**
     * Hands out a new adapter only when type.f() is exactly Date.class; for every other type,
     * subclasses included, it returns null.
     */
    public static final n5.B_2 FACTORY = new n5.B_2() {
        @Override
        public <T> n5.A_2<T> a(i_2 gson, u5.a_2<T> type) {
            if (type.f() == Date.class) {
                return (n5.A_2<T>) new DateTypeAdapter();
            }
            return null;
        }
    };
    /**
     * Style 2 is DateFormat.MEDIUM; the first format follows the device locale, the second is
     * fixed to US.
     */
    private final DateFormat localizedFormat = DateFormat.getDateTimeInstance(2, 2);
    private final DateFormat localizedUsFormat =
        DateFormat.getDateTimeInstance(2, 2, Locale.US);
    private final DateFormat isoFormat = createIsoFormat();
    private final DateFormat isoMillisFormat = createIsoMillisFormat();

    private static DateFormat createIsoFormat() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
        return format;
    }

    private static DateFormat createIsoMillisFormat() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
        return format;
    }

    // Tries each known format in turn; fails only if none of them matches.
    private synchronized Date parseDate(String date) {
        try {
            return localizedFormat.parse(date);
        } catch (ParseException ignored) {
        }
        try {
            return localizedUsFormat.parse(date);
        } catch (ParseException ignored) {
        }
        try {
            return isoFormat.parse(date);
        } catch (ParseException ignored) {
        }
        try {
            return isoMillisFormat.parse(date);
        } catch (ParseException e) {
            // Only the ISO-with-milliseconds ParseException is kept as the cause; the earlier
            // failures are dropped.
            throw new n5.v_2(date, e);
        }
    }

    /**
     * Synchronized because the shared DateFormat instances are not thread-safe.
     */
    @Override
    public synchronized void i(v5.c_2 out, Date value) throws IOException {
        if (value == null) {
            out.m();
        } else {
            // Always writes the UTC ISO form without milliseconds, so a value read back can differ
            // by up to 999 ms.
            String dateFormatAsString = isoFormat.format(value);
            out.v(dateFormatAsString);
        }
    }

    @Override
    public Date e(v5.a_2 in) throws IOException {
        if (in.R() == v5.b_2.NULL) {
            in.L();
            return null;
        }
        return parseDate(in.O());
    }
}
