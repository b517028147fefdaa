/*
 * Models the dropdown's entries as a closed set of agency or service entries, each with an id and
 * an optional service name, plus two marker entries.
 */
package com.ixnonia.android.rider.feedback

/**
 * An entry of the agency or service dropdown.
 */
sealed class AgencyOrServiceOption {
    data class AgencyOrServiceName(
        val agencyLongName: String,
        val agencyId: Int,
        val serviceName: String? = null
    ) : AgencyOrServiceOption()

    /**
     * Every instance equals every other, so list and state comparisons treat any two placeholders
     * as the same entry.
     */
    class SelectPlaceholder : AgencyOrServiceOption() {
        override fun equals(other: Any?) = other != null && other is SelectPlaceholder
        override fun hashCode() = SelectPlaceholder::class.java.hashCode()
    }

    class SelectPrompt : AgencyOrServiceOption() {
        override fun equals(other: Any?) = other != null && other is SelectPrompt
        override fun hashCode() = SelectPrompt::class.java.hashCode()
    }
}
