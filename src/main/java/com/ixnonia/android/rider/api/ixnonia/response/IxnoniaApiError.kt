/*
 * Models the error body the API returns and turns it into one display message, where field errors
 * win over the top-level description. Equality and hashing compare the errors array by content,
 * not by reference.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import java.util.Arrays

/**
 * root model object returned by API when an error occurs.
 */
data class IxnoniaApiError (
        var errors: Array<Error>?,
        var description: String?,
        var data: Data?
) {
    data class Error(var parameter: String, var description: String)
    data class Data(
        var shibbolethRestricted: Boolean?,
        var shibbolethAffiliation: String?
    )

    val formattedDescription: String?
        get() {
            errors?.let {
                if (it.isNotEmpty()) {
                    // Duplicate descriptions collapse through toSet, which keeps first-seen order;
                    // for example, descriptions "Required", "Required", "Too long" give "Required
                    // Too long".
                    return it.map { it.description }.toSet().joinToString(" ", transform = { it })
                }
            }
            description?.let {
                if (!it.isBlank()) {
                    return it
                }
            }
            /**
             * Reached when errors is null or empty and description is null, empty or whitespace
             * only.
             */
            return null
        }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is IxnoniaApiError) {
            return false
        }
        // Arrays.equals treats two null arrays as equal and a null and non-null array as different
        return Arrays.equals(other.errors, errors) &&
                other.description == description &&
                other.data == data
    }

    override fun hashCode(): Int {
        return (errors?.let { Arrays.hashCode(it) } ?: 0) + (description?.hashCode() ?: 0) + (data?.hashCode() ?: 0)
    }
}
