// Part of the local replacement server for the app's servers (see LocalServer): the request, the reply, the
// path-pattern router and the API's JSON conventions (dates, positions, the IxnoniaApiError body).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class Http {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Http() {
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> params = new LinkedHashMap<>();
        final Headers headers;
        final String body;

        Request(String method, String path, String rawQuery, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.query = parseForm(rawQuery);
            this.headers = headers;
            this.body = body;
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            return query.get(name);
        }

        String requireQuery(String name) {
            String value = query.get(name);
            if (value == null || value.isEmpty()) {
                throw ApiError.badRequest(name, "is required");
            }
            return value;
        }

        double queryDouble(String name) {
            String value = requireQuery(name);
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw ApiError.badRequest(name, "is not a number");
            }
        }

        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(body);
                if (element.isJsonObject()) {
                    return element.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw ApiError.badRequest("body", "is not a JSON object");
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, List<String>> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }

        static Reply json(JsonElement body) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(body));
        }

        /** The answer of the calls whose result the app reads as Unit: 200 and an empty object. */
        static Reply empty() {
            return json(new JsonObject());
        }

        static Reply html(int status, String page) {
            return new Reply(status, "text/html; charset=utf-8", page);
        }

        Reply header(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }
    }

    /** An error answer with an IxnoniaApiError body: {errors:[{parameter,description}], description, data}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body = new JsonObject();

        ApiError(int status, String description) {
            super(description);
            this.status = status;
            body.add("errors", new JsonArray());
            body.addProperty("description", description);
            body.add("data", JsonNull.INSTANCE);
        }

        ApiError error(String parameter, String description) {
            JsonObject error = new JsonObject();
            error.addProperty("parameter", parameter);
            error.addProperty("description", description);
            body.getAsJsonArray("errors").add(error);
            return this;
        }

        static ApiError badRequest(String parameter, String description) {
            return new ApiError(400, parameter + " " + description).error(parameter, description);
        }

        static ApiError notFound(String what) {
            return new ApiError(404, what + " not found");
        }

        static ApiError unauthorized() {
            return new ApiError(401, "Authentication required");
        }

        Reply reply() {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body));
        }
    }

    interface Handler {
        Reply handle(Request request);
    }

    /** Patterns such as "/api/agencies/{agency}/rides/{rideId}"; the first match of method and path wins. */
    static final class Router {
        private final List<Object[]> routes = new ArrayList<>();

        Router add(String method, String pattern, Handler handler) {
            routes.add(new Object[] {method, pattern.split("/"), handler});
            return this;
        }

        Reply dispatch(Request request) {
            String[] segments = request.path.split("/");
            boolean pathKnown = false;
            for (Object[] route : routes) {
                String[] pattern = (String[]) route[1];
                Map<String, String> params = match(pattern, segments);
                if (params == null) {
                    continue;
                }
                pathKnown = true;
                if (route[0].equals(request.method)) {
                    request.params.putAll(params);
                    return ((Handler) route[2]).handle(request);
                }
            }
            if (pathKnown) {
                throw new ApiError(405, request.method + " is not allowed on " + request.path);
            }
            throw ApiError.notFound(request.path);
        }

        private static Map<String, String> match(String[] pattern, String[] segments) {
            if (pattern.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String p = pattern[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    if (segments[i].isEmpty()) {
                        return null;
                    }
                    params.put(p.substring(1, p.length() - 1), decode(segments[i]));
                } else if (!p.equals(segments[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            values.putIfAbsent(key, value);
        }
        return values;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- JSON conventions of the API ----

    /** The API's date form, as the app's DateTypeAdapter writes and reads it: yyyy-MM-dd'T'HH:mm:ss+0000. */
    static String date(Instant instant) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(java.util.Date.from(instant));
    }

    /**
     * Reads the date forms a caller may send: yyyy-MM-dd'T'HH:mm:ssZ (with or without .SSS), ISO-8601 with an offset
     * or Z, a bare yyyy-MM-dd (the start of that day in zone), or epoch seconds or milliseconds.
     */
    static Instant parseDate(String text, ZoneId zone) {
        // A "+" left unescaped in a query string arrives as a space: "...:00 0000" is read as "...:00+0000".
        String s = text.trim().replaceFirst(" (\\d{4})$", "+$1");
        for (String pattern : new String[] {"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSSZ"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                java.text.ParsePosition position = new java.text.ParsePosition(0);
                java.util.Date date = format.parse(s, position);
                if (date != null && position.getIndex() == s.length()) {
                    return date.toInstant();
                }
            } catch (RuntimeException ignored) {
                // next form
            }
        }
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (RuntimeException ignored) {
            // next form
        }
        try {
            return LocalDate.parse(s).atStartOfDay(zone).toInstant();
        } catch (RuntimeException ignored) {
            // next form
        }
        if (s.matches("\\d{1,13}")) {
            long n = Long.parseLong(s);
            return n > 100_000_000_000L ? Instant.ofEpochMilli(n) : Instant.ofEpochSecond(n);
        }
        throw new IllegalArgumentException(new ParseException(s, 0));
    }

    static Instant dateParam(Request request, String name, ZoneId zone) {
        try {
            return parseDate(request.requireQuery(name), zone);
        } catch (IllegalArgumentException e) {
            throw ApiError.badRequest(name, "is not a date");
        }
    }

    /** A LatLng or Coordinate: {"latitude":..,"longitude":..}. */
    static JsonObject latLng(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("latitude", p[0]);
        o.addProperty("longitude", p[1]);
        return o;
    }

    static double[] readLatLng(JsonElement element) {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject o = element.getAsJsonObject();
        if (!o.has("latitude") || !o.has("longitude")) {
            return null;
        }
        return new double[] {o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble()};
    }

    /** A [lat, lng] array. */
    static JsonArray pair(double[] p) {
        JsonArray a = new JsonArray();
        a.add(p[0]);
        a.add(p[1]);
        return a;
    }

    static JsonArray numbers(double[] values) {
        JsonArray a = new JsonArray();
        for (double v : values) {
            a.add(v);
        }
        return a;
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
