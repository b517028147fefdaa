package transit.model

/**
 * Agency metadata that can be updated: names, visibility, location and products.
 */
data class AgencyInfoUpdate (
    val id: Int,
    val agencyName: String,
    val agencyLongName: String,
    val isPublic: Boolean,
    val latitude: Double,
    val longitude: Double,
    val bounds: List<Double>?,
    val products: List<String>?,
    val realtimeAgencyId: Int?,
)
