/*
 * Wraps the Places SDK client so autocomplete queries and place lookups report through plain
 * Kotlin callbacks instead of Task listeners. Failures are not passed to callers as errors. A
 * failed autocomplete delivers an empty prediction list, and a failed fetch delivers a place with
 * no fields. As a result, each callback receives the same response type on success and on failure.
 */
package com.ixnonia.android.rider.util

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlacesAutocompleteClient @Inject constructor(private val placesClient: PlacesClient) {

    fun findPredictions(
        query: String,
        bounds: LatLngBounds?,
        sessionToken: AutocompleteSessionToken,
        callback: (FindAutocompletePredictionsResponse) -> Unit
    ) {
        // When bounds are given they become a rectangular location bias; with null bounds a null
        // bias is passed, so predictions are not tied to an area.
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setLocationBias(bounds?.let { RectangularBounds.newInstance(bounds) })
            .setSessionToken(sessionToken)
            .build()
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { deliverResponse(callback, it) }
            .addOnFailureListener {
                deliverEmptyPredictions(callback, it)
            }
    }

    /**
     * Asks for only the name, address, coordinates and address components, so any other Place
     * field stays unset on the result; the session token is set only when one is passed.
     */
    fun fetchPlace(placeId: String, token: AutocompleteSessionToken? = null, callback: (FetchPlaceResponse) -> Unit) {
        FetchPlaceRequest.builder(
            placeId, listOf(
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS_COMPONENTS
            )
        )
            .apply { token?.let { setSessionToken(token) } }
            .build()
            .let { request ->
                placesClient.fetchPlace(request)
                    .addOnSuccessListener { deliverPlace(callback, it) }
                    // A failed fetch hands on a place with no fields, which callers take as not
                    // found.
                    .addOnFailureListener {
                        deliverPlace(callback, FetchPlaceResponse.newInstance(Place.builder().build()))
                    }
            }
    }

    private fun deliverResponse(
        callback: (FindAutocompletePredictionsResponse) -> Unit,
        response: FindAutocompletePredictionsResponse
    ) {
        callback(response)
    }

    /**
     * The exception is discarded, so a caller cannot tell a failed request from a query with no
     * matches.
     */
    private fun deliverEmptyPredictions(
        callback: (FindAutocompletePredictionsResponse) -> Unit,
        exception: Exception
    ) {
        callback(FindAutocompletePredictionsResponse.newInstance(listOf()))
    }

    private fun deliverPlace(callback: (FetchPlaceResponse) -> Unit, response: FetchPlaceResponse) {
        callback(response)
    }
}
