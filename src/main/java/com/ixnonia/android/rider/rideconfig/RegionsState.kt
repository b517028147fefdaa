/*
 * Tracks the loading of regions data as idle, loading, failed or succeeded. Only success carries a
 * RegionsAndBounds result. The other three types compare equal to any instance of their own type.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.data.RegionsAndBounds

sealed class RegionsState {

  class RegionsIdle : RegionsState() {
    override fun equals(other: Any?): Boolean = other is RegionsIdle

    override fun hashCode(): Int = RegionsIdle::class.java.hashCode()
  }

  class RegionsLoading : RegionsState() {
    override fun equals(other: Any?): Boolean = other is RegionsLoading

    override fun hashCode(): Int = RegionsLoading::class.java.hashCode()
  }

  class RegionsFailure : RegionsState() {
    override fun equals(other: Any?): Boolean = other is RegionsFailure

    override fun hashCode(): Int = RegionsFailure::class.java.hashCode()
  }

  /**
   * As a data class, its equality follows the contained RegionsAndBounds.
   */
  data class RegionsSuccess(val regionsAndBounds: RegionsAndBounds) : RegionsState()
}
