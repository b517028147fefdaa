// Stands in for Firebase Remote Config's FirebaseRemoteConfigValue, which no registry serves.
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

/**
 * An interface in the library, where these source constants belong to FirebaseRemoteConfig.
 */
public class FirebaseRemoteConfigValue {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;

    private static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final String value;
    private final int source;

    public FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return source == VALUE_SOURCE_STATIC ? "" : value;
    }

    public boolean asBoolean() {
        if (source == VALUE_SOURCE_STATIC) {
            return false;
        }
        String trimmed = value.trim();
        if (TRUE_PATTERN.matcher(trimmed).matches()) {
            return true;
        }
        if (FALSE_PATTERN.matcher(trimmed).matches()) {
            return false;
        }
        throw new IllegalArgumentException(
                String.format("[Value: %s] cannot be converted to a %s.", value, "boolean"));
    }
}
