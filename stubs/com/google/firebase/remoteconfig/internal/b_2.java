// Stands in for Firebase Remote Config's ConfigContainer and its Builder (obfuscated names
// internal.b_2 and b_2.a_2; a = configsJson, a() = build), which no registry serves.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    /**
     * Holds only the configs; the library's container also keeps a fetch time.
     */
    public final JSONObject configs;

    private b_2(JSONObject configs) {
        this.configs = configs;
    }

    public static class a_2 {
        public JSONObject a = new JSONObject();

        public a_2(int unused) {
        }

        public b_2 a() throws JSONException {
            return new b_2(new JSONObject(a.toString()));
        }
    }
}
