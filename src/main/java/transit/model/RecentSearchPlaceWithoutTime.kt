package transit.model

/**
 * Recently searched place without search time.
 * Contains only location data: name, address, lat/lon and country.
 */
data class RecentSearchPlaceWithoutTime (
    val placeId: String,
    val name: String?,
    val address: String?,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val country: String? = null,
)
