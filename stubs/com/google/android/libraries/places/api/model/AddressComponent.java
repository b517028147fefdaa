// Stands in for the Places SDK's AddressComponent (see README).
package com.google.android.libraries.places.api.model;

import java.util.List;

/**
 * This stub has no getName, unlike the SDK's class.
 */
public final class AddressComponent {
    private final String shortName;
    private final List<String> types;

    AddressComponent(String shortName, List<String> types) {
        this.shortName = shortName;
        this.types = types;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
