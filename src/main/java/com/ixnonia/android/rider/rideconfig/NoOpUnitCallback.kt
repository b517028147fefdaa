package com.ixnonia.android.rider.rideconfig

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response as ErrorResponse

// The outcome of the request is deliberately ignored.
class NoOpUnitCallback : Callback<Unit> {
    /**
     * Both callbacks return Unit, so failures and error responses are silently dropped.
     */
    override fun onFailure(call: Call<Unit>, t: Throwable) = Unit
    override fun onResponse(call: Call<Unit>, response: ErrorResponse<Unit>) = Unit
}
