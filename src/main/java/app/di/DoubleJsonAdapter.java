/*
 * Adapts NetworkModule.doubleConverter to ValueConverter. The incoming value is cast to Double, so
 * any other non-null type throws ClassCastException.
 */
package app.di;

import java.lang.reflect.Type;

import json.ConvertedValue;
import json.ValueConverter;
import jsonbind.TreeAdapter;

public final class DoubleJsonAdapter implements ValueConverter {

    @Override
    public final ConvertedValue convert(Object value, Type genericType, TreeAdapter.Context context) {
        return NetworkModule.doubleConverter((Double) value, genericType, context);
    }
}
