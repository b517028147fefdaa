// Stands in for the Places service behind the Places SDK (see README): answers autocomplete and
// place look-ups from the small table it ships (places.tsv beside it).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class PlacesData {
    /** At most this many predictions are returned, as the Places service does. */
    private static final int MAX_PREDICTIONS = 5;

    private static List<String[]> rows;

    private PlacesData() {
    }

    private static synchronized List<String[]> rows() {
        if (rows == null) {
            List<String[]> loaded = new ArrayList<>();
            InputStream in = PlacesData.class.getResourceAsStream("places.tsv");
            if (in != null) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.isEmpty() || line.startsWith("#")) {
                            continue;
                        }
                        String[] row = line.split("\t");
                        if (row.length == 7) {
                            loaded.add(row);
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("Could not read places.tsv", e);
                }
            }
            rows = Collections.unmodifiableList(loaded);
        }
        return rows;
    }

    /**
     * Places whose name or address contains the query, best first: a name that starts with it, then
     * a name word that starts with it, then a name that contains it, then an address that does;
     * within each, places inside the bias bounds come first.
     */
    public static List<AutocompletePrediction> predictions(String query, final RectangularBounds bias) {
        final String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (q.isEmpty()) {
            return predictions;
        }
        List<String[]> matches = new ArrayList<>();
        for (String[] row : rows()) {
            if (rank(row, q) >= 0) {
                matches.add(row);
            }
        }
        Collections.sort(matches, new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                int byRank = Integer.compare(rank(a, q), rank(b, q));
                if (byRank != 0) {
                    return byRank;
                }
                int byBias = Boolean.compare(!inside(a, bias), !inside(b, bias));
                return byBias != 0 ? byBias : a[1].compareToIgnoreCase(b[1]);
            }
        });
        for (String[] row : matches.subList(0, Math.min(MAX_PREDICTIONS, matches.size()))) {
            predictions.add(new AutocompletePrediction(row[0], row[1], row[2], q));
        }
        return predictions;
    }

    /** The place with this id carrying only the asked fields, or null when there is none. */
    public static Place place(String placeId, List<Place.Field> fields) {
        for (String[] row : rows()) {
            if (row[0].equals(placeId)) {
                // Only a locality and a country component are built from the row, while the Places
                // service returns every address component it knows, such as route and postal code.
                return new Place(
                        fields.contains(Place.Field.NAME) ? row[1] : null,
                        fields.contains(Place.Field.ADDRESS) ? row[2] : null,
                        fields.contains(Place.Field.LAT_LNG) ? latLng(row) : null,
                        fields.contains(Place.Field.ADDRESS_COMPONENTS) ? new AddressComponents(Arrays.asList(
                                new AddressComponent(row[5], Arrays.asList("locality", "political")),
                                new AddressComponent(row[6], Arrays.asList("country", "political")))) : null);
            }
        }
        return null;
    }

    private static int rank(String[] row, String q) {
        String name = row[1].toLowerCase(Locale.ROOT);
        if (name.startsWith(q)) {
            return 0;
        }
        if (name.contains(" " + q)) {
            return 1;
        }
        if (name.contains(q)) {
            return 2;
        }
        if (row[2].toLowerCase(Locale.ROOT).contains(q)) {
            return 3;
        }
        return -1;
    }

    private static boolean inside(String[] row, RectangularBounds bias) {
        return bias != null && bias.contains(latLng(row));
    }

    private static LatLng latLng(String[] row) {
        return new LatLng(Double.parseDouble(row[3]), Double.parseDouble(row[4]));
    }
}
