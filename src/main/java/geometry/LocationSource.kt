package geometry

/**
 * A service region as the API sends it: a GeoJSON object, kept as the JSON tree so its text can
 * be handed on unchanged.
 */
typealias LocationSource = com.google.gson.JsonObject
