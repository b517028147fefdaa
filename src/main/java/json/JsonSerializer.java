/*
 * Wraps an injected Gson so callers convert objects to JSON and back without holding Gson
 * themselves.
 */
package json;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Turns a value into JSON text and back, with the app's Gson (dates and LatLng through its adapters).
 */
public class JsonSerializer {
    private final Gson gson;

    @Inject
    public JsonSerializer(Gson gson) {
        this.gson = gson;
    }

    public String serialize(Object value) {
        return gson.toJson(value);
    }

    /**
     * Takes the type first, the reverse of Gson's fromJson order.
     */
    public <T> T deserialize(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
