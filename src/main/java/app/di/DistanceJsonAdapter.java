/*
 * Adapts NetworkModule.intercept to the ValueDeserializer interface, passing the JsonReader
 * straight through and returning its HttpResponseStatus.
 */
package app.di;

import http.HttpResponseStatus;
import http.ValueDeserializer;
import parsing.JsonReader;

public final class DistanceJsonAdapter implements ValueDeserializer {

    @Override
    public final HttpResponseStatus deserialize(JsonReader reader) {
        return NetworkModule.intercept(reader);
    }
}
