package transit.model

/**
 * Flatten domain preference object into an agency info update
 */
fun AgencyPreference.toAgencyInfoUpdate(): AgencyInfoUpdate =
    AgencyInfoUpdate(
        id = id,
        agencyName = agencyName,
        agencyLongName = agencyLongName,
        isPublic = isPublic,
        latitude = latitude,
        longitude = longitude,
        bounds = bounds,
        products = products,
        realtimeAgencyId = realtimeAgencyId,
    )
