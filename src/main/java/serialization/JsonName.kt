package serialization

/**
 * The JSON key of a field or enum constant, where it differs from the Kotlin name.
 */
typealias JsonName = com.google.gson.annotations.SerializedName
