/*
 * Gson adapter for java.util.Date that writes second-precision ISO 8601 strings in UTC and reads
 * several formats. FACTORY hands an adapter to Gson for Date only. read() handles JSON null and
 * passes any string to parseDate, which tries the device-locale medium format, the US medium
 * format, then ISO without and with milliseconds. The four DateFormat fields belong to each
 * adapter and hold mutable state, so parseDate and write are synchronized on the adapter.
 */
package com.ixnonia.android.rider.util;

import java.util.TimeZone;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class DateTypeAdapter extends TypeAdapter<Date> {

    /**
     * Hands out a new adapter only when type.getRawType() is exactly Date.class; for every other type,
     * subclasses included, it returns null.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() == Date.class) {
                return (TypeAdapter<T>) new DateTypeAdapter();
            }
            // Null tells Gson this factory does not handle the type, so Gson moves on to its other
            // factories.
            return null;
        }
    };
    /**
     * The value 2 is DateFormat.MEDIUM for both date and time; this format uses the device's
     * default locale and time zone.
     */
    private final DateFormat localizedFormat = DateFormat.getDateTimeInstance(2, 2);
    private final DateFormat localizedUsFormat =
        DateFormat.getDateTimeInstance(2, 2, Locale.US);
    private final DateFormat isoFormat = createIsoFormat();
    private final DateFormat isoMillisFormat = createIsoMillisFormat();

    private static DateFormat createIsoFormat() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static DateFormat createIsoMillisFormat() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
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
            // Only the last format's ParseException is kept as the cause; the message is the raw
            // input string.
            throw new JsonSyntaxException(date, e);
        }
    }

    @Override
    public synchronized void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // Output always uses isoFormat, so milliseconds are dropped: 12:00:00.750 UTC is
            // written with seconds and +0000 and reads back as 12:00:00.000.
            String dateFormatAsString = isoFormat.format(value);
            out.value(dateFormatAsString);
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // A JSON null must be consumed with nextNull so the reader moves past it; nextString would
        // throw on that token.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return parseDate(in.nextString());
    }
}
