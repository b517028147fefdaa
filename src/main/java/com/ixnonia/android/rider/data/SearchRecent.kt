/*
 * Recent search entry, wrapping either an agency address or a place.
 */
package com.ixnonia.android.rider.data

sealed class SearchRecent {
  data class SearchRecentAgencyAddress(var address: SearchAgencyAddress) : SearchRecent()
  data class SearchRecentPlace(var place: SearchPlace) : SearchRecent()
}
