package serialization

/**
 * The JSON key of a field or enum constant, where it differs from the Kotlin name.
 */
typealias JsonFieldName = com.google.gson.annotations.SerializedName
