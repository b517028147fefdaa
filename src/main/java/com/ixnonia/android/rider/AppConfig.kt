package com.ixnonia.android.rider

/**
 * Build-time settings of this app. A null region, agency or region list means the app is not
 * tied to one: every agency is shown and none is treated as the default.
 */
object AppConfig {
    /** The agency whose preferences cannot be changed. */
    val DEFAULT_AGENCY: String? = null

    /** The region that is always visible and selected first. */
    val DEFAULT_REGION: String? = null

    /** The only agency names shown; null or empty shows all. */
    val SUPPORTED_REGIONS: Array<String>? = null

    /** The region whose login page is used for every agency. */
    val FALLBACK_REGION: String? = null

    /** The identity provider hint used when no agency is named. */
    val OPTIONAL_OVERRIDE: String? = null
}
