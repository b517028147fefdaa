/*
 * Holds route-comparison results as arrays of routes and stops, and compares them by array
 * contents. A Kotlin data class compares array properties by reference, so both classes override
 * equals and hashCode using contentEquals and contentHashCode, keeping equal objects equal in
 * hash.
 */
package com.ixnonia.android.rider.api.ixnonia.response

data class RouteComparisonResponse(
    var routes: Array<RouteComparisonRoute>,
    var stops: Array<FeedsRoutesResponse.StopResponse>,
) {

    override fun equals(other: Any?): Boolean {
        if (other is RouteComparisonResponse) {
            if (other.routes.contentEquals(routes) && other.stops.contentEquals(stops)) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val hashCode = routes.contentHashCode()
        // The two content hashes are added, so 5 for routes and 7 for stops gives 12; equal arrays
        // always give equal sums, though different pairs can collide.
        return stops.contentHashCode() + hashCode
    }

    data class RouteComparisonRoute(
        val id: Int,
        val agencyId: Int,
        val longName: String,
        val shortName: String,
        val polylines: Array<String>,
        val color: String,
        val stopIds: IntArray,
        val bounds: List<Double>? = null,
        val isActive: Boolean = true,
        val agency: AgencyResponse? = null
    ) {

        // Compares id, names, polylines, color and stop ids only
        override fun equals(other: Any?): Boolean {
            if (other is RouteComparisonRoute) {
                if (other.id == id && other.longName == longName && other.shortName == shortName
                    && other.polylines.contentEquals(polylines) && other.color == color
                    && other.stopIds.contentEquals(stopIds)
                ) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            // Only the fields that equals compares feed this sum, so routes that differ just in
            // agencyId, bounds, isActive or agency both hash alike and compare equal.
            var result = id
            result += longName.hashCode()
            result += shortName.hashCode() + polylines.contentHashCode()
            result += color.hashCode()
            result += stopIds.contentHashCode()
            return result
        }
    }
}
