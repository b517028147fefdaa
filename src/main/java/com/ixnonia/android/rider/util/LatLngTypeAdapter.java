/*
 * Gson adapter that writes a LatLng as a JSON object with numeric latitude and longitude fields.
 * It reads such an object back, accepting the two keys in either order.
 */
package com.ixnonia.android.rider.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LatLngTypeAdapter extends TypeAdapter<LatLng> {

    private static final String LATITUDE_KEY = "latitude";
    private static final String LONGITUDE_KEY = "longitude";

    @Override
    public void write(JsonWriter out, LatLng value) throws IOException {
        // A null LatLng is written as JSON null, which read maps back to null.
        if (value == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        out.name(LATITUDE_KEY);
        out.value(value.latitude);
        out.name(LONGITUDE_KEY);
        out.value(value.longitude);
        out.endObject();
    }

    @Override
    public LatLng read(JsonReader in) throws IOException {

        JsonToken jsonToken = in.peek();
        LatLng value = null;

        // For a JSON null token no object is opened and the method returns null.
        if (jsonToken != JsonToken.NULL) {
            in.beginObject();
            // Only the first two names are checked for the coordinate keys. For example,
            // {"longitude":2,"latitude":1} yields LatLng(1, 2). In
            // {"latitude":1,"alt":5,"longitude":2}, "alt" is skipped, longitude is then consumed
            // by the skip loop, and the result is null.
            String latKey = in.hasNext() ? in.nextName() : null;

            double latitude;
            double longitude;
            Double latitudeValue = null;
            Double longitudeValue = null;

            // Assume latitude comes before longitude but if it doesn't, adjust the way the latitude and longitude values are read.
            if (LATITUDE_KEY.equals(latKey)) {
                // nextDouble throws if the value cannot be read as a double, so a malformed
                // coordinate aborts the whole read.
                latitude = in.nextDouble();
                latitudeValue = Double.valueOf(latitude);
                String lngKey = in.hasNext() ? in.nextName() : null;
                if (LONGITUDE_KEY.equals(lngKey)) {
                    longitude = in.nextDouble();
                    longitudeValue = Double.valueOf(longitude);
                } else if (lngKey != null) {
                    in.skipValue();
                }
            } else if (LONGITUDE_KEY.equals(latKey)) {
                longitude = in.nextDouble();
                longitudeValue = Double.valueOf(longitude);
                String lngKey = in.hasNext() ? in.nextName() : null;
                if (LATITUDE_KEY.equals(lngKey)) {
                    latitude = in.nextDouble();
                    latitudeValue = Double.valueOf(latitude);
                } else if (lngKey != null) {
                    in.skipValue();
                }
            } else if (latKey != null) {
                in.skipValue();
            }

            // Any remaining members are skipped so that endObject finds the closing brace.
            while (in.hasNext()) {
                in.nextName();
                in.skipValue();
            }
            in.endObject();
            // Both coordinates must have been read; an object missing either, such as {} or
            // {"latitude":1}, yields null rather than a partial LatLng.
            if (longitudeValue != null && latitudeValue != null) {
                value = new LatLng(latitudeValue, longitudeValue);
            }
        }
        return value;
    }
}
