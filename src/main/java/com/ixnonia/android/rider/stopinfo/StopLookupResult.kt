/*
 * Models the states of looking up a stop; only Success carries a position.
 */
package com.ixnonia.android.rider.stopinfo

import com.google.android.gms.maps.model.LatLng

sealed class StopLookupResult(
  val id: Int,
  open val rawId: Int,
  val name: String
) {
  class Idle : StopLookupResult(-1, -1, "") {
    /**
     * Idle is a plain class, so equality is overridden to make every Idle instance equal.
     */
    override fun equals(other: Any?): Boolean = other is Idle

    override fun hashCode(): Int = Idle::class.java.hashCode()
  }

  /**
   * Data class equality and copy cover only these constructor fields.
   */
  data class Loading(
    private val _id: Int,
    override val rawId: Int,
    val _name: String,
  ) : StopLookupResult(_id, rawId, _name)

  data class NotFound(
    private val _id: Int,
    override val rawId: Int,
    val _name: String,
  ) : StopLookupResult(_id, rawId, _name)

  data class Success(
    private val _id: Int,
    override val rawId: Int,
    val _name: String,
    val latLng: LatLng
  ) : StopLookupResult(_id, rawId, _name)
}
