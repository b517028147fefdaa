package transit.model

/**
 * Domain model of an agency preference: agency metadata together with
 *   the visibility and alert preferences.
 */
data class AgencyPreference (
    val id: Int,
    val agencyName: String,
    val agencyLongName: String,
    val isVisible: Boolean,
    val showAlerts: AlertPreference,
    val isPublic: Boolean,
    val latitude: Double,
    val longitude: Double,
    val bounds: List<Double>?,
    val products: List<String>?,
    val realtimeAgencyId: Int?,
)
