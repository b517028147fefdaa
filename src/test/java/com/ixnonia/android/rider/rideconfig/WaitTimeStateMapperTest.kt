/*
 * Checks where the wait-time mapping switches from idle to asking for confirmation, which it does
 * at a wait of thirty minutes, given in seconds.
 */
package com.ixnonia.android.rider.rideconfig

import com.ixnonia.android.rider.api.ixnonia.response.EstimatedWaitTimeResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WaitTimeStateMapperTest {
  @Test fun waitsOfHalfAnHourOrMoreNeedConfirmationInMinutes() {
    // 1800 seconds is exactly 30 minutes, the smallest wait that asks for confirmation.
    assertEquals(RideConfirmationState.NeedsConfirmation(30), WaitTimeStateMapper.apply(EstimatedWaitTimeResponse(1800)))
    // One second less stays idle.
    assertEquals(RideConfirmationState.Idle(), WaitTimeStateMapper.apply(EstimatedWaitTimeResponse(1799)))
  }
}
