/*
 * Holds a route's agency, names, stops, polylines, colour and status, and overrides the generated
 * equality so that the array fields are compared by content rather than by reference.
 */
package com.ixnonia.android.rider.api.ixnonia.response

import java.util.Arrays

data class RouteDetail(
    var id: Int,
    var agency: RouteDetailAgency,
    var longName: String,
    var shortName: String,
    var stops: Array<FeedsRoutesResponse.StopResponse>,
    var polylines: Array<String>,
    var color: String,
    var bounds: DoubleArray,
    val url: String?,
    private val systemId: Int,
    var isActive: Boolean,
    var description: String
) {

    companion object {
        const val IXNONIA_SYSTEM_ID = 1
    }

    /**
     * Uses the generated data-class equals, so paymentProviders is compared too, and a null list
     * does not equal an empty one.
     */
    data class RouteDetailAgency(
        var longName: String,
        var id: Int,
        var name: String,
        var paymentProviders: List<PaymentProvider>? = null
    )

    // bounds and url are left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is RouteDetail) {
            return false
        }

        /**
         * Arrays.equals compares element by element using each StopResponse's equals, so copies
         * parsed separately from the same data still match.
         */
        return other.id == this.id &&
                other.agency == this.agency &&
                other.longName == this.longName &&
                other.shortName == this.shortName &&
                Arrays.equals(other.stops, this.stops) &&
                Arrays.equals(other.polylines, this.polylines) &&
                other.color == this.color &&
                other.systemId == this.systemId &&
                other.isActive == this.isActive &&
                other.description == this.description
    }

    override fun hashCode(): Int {
        // Sums the field hashes with plain Int addition, which wraps silently on overflow, and
        // each term matches a field compared in equals.
        var result = id
        result += agency.hashCode()
        result += longName.hashCode()
        result += shortName.hashCode()
        result += Arrays.hashCode(stops)
        result += Arrays.hashCode(polylines)
        result += color.hashCode()
        result += systemId
        result += isActive.hashCode()
        result += description.hashCode()
        return result
    }

}
