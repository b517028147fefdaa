/*
 * Models a voter-information reply as Gson maps it: three nullable arrays of election locations
 * plus per-state data. Data classes compare array properties by reference, so equals and hashCode
 * are written by hand to compare the location arrays by content. ElectionLocation equality rests
 * only on its coordinates. VotingLocation pairs a position with the list of VotingServices offered
 * there.
 */
package com.ixnonia.android.rider.api.civics.response

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * Voter information returned by the civic information service.
 */
data class VoterInfoResponse(
    @SerializedName("earlyVoteSites") val earlyVoteSites: Array<ElectionLocation>?,
    @SerializedName("dropOffLocations") val dropOffLocations: Array<ElectionLocation>?,
    @SerializedName("pollingLocations") val pollingLocations: Array<ElectionLocation>?,
    val state: Array<State>?) {

  // Compares the location arrays by content; the state array is not part of equality.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as VoterInfoResponse

    // A null array matches only null; two non-null arrays must match element by element, using
    // ElectionLocation.equals.
    if (earlyVoteSites != null) {
      if (other.earlyVoteSites == null) return false
      if (!earlyVoteSites.contentEquals(other.earlyVoteSites)) return false
    } else if (other.earlyVoteSites != null) return false
    if (dropOffLocations != null) {
      if (other.dropOffLocations == null) return false
      if (!dropOffLocations.contentEquals(other.dropOffLocations)) return false
    } else if (other.dropOffLocations != null) return false
    if (pollingLocations != null) {
      if (other.pollingLocations == null) return false
      if (!pollingLocations.contentEquals(other.pollingLocations)) return false
    } else if (other.pollingLocations != null) return false

    return true
  }

  override fun hashCode(): Int {
    // Hashes the same three arrays that equals compares, so equal responses hash alike; all three
    // null gives 0.
    var result = earlyVoteSites?.contentHashCode() ?: 0
    result = 31 * result + (dropOffLocations?.contentHashCode() ?: 0)
    result = 31 * result + (pollingLocations?.contentHashCode() ?: 0)
    return result
  }

  data class CivicInfoAddress(
      @SerializedName("locationName") val locationName: String?,
      val line1: String?,
      val city: String?,
      val state: String?,
      val zip: String?) {

    /**
     * For example "1 Main St", "Springfield", "IL", "62701" prints "1 Main St Springfield, IL
     * 62701", with two spaces before the zip; locationName is left out and a null field prints as
     * "null".
     */
    override fun toString() = "$line1 $city, $state  $zip"
  }

  data class ElectionLocation(
      val address: CivicInfoAddress?,
      val notes: String?,
      @SerializedName("pollingHours") val pollingHours: String?,
      val latitude: Double?,
      val longitude: Double?) {

    // Locations are considered equal when they share the same coordinates.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != ElectionLocation::class.java) return false
      other as ElectionLocation
      return when {
        // Two null latitudes count as equal; address, notes and hours are ignored, so different
        // sites at one point compare equal.
        latitude != other.latitude -> false
        longitude != other.longitude -> false
        else -> true
      }
    }

    /**
     * Built from the same two coordinates that equals checks.
     */
    override fun hashCode() = (latitude?.hashCode() ?: 0) * 31 + (longitude?.hashCode() ?: 0)
  }

  data class State(
      val name: String?,
      @SerializedName("electionAdministrationBody")
      val electionAdministrationBody: ElectionAdministrationBody?)

  data class ElectionAdministrationBody(
      @SerializedName("electionInfoUrl") val electionInfoUrl: String?)

  data class VotingLocation(
      val address: CivicInfoAddress?,
      val latLng: LatLng,
      val stateName: String?,
      val electionInfoUrl: String?,
      val votingServices: MutableList<VotingServices> = ArrayList())

  enum class VotingServices {
    EARLY_VOTE, DROP_OFF, POLLING_LOCATION
  }
}
