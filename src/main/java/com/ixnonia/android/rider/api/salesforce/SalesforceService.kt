/*
 * Retrofit API that sends a feedback request as the POST body to webhook2.
 */
package com.ixnonia.android.rider.api.salesforce

import retrofit2.http.Body
import retrofit2.http.POST

interface SalesforceService {

    @POST("webhook2")
    suspend fun sendFeedback(
        @Body request: SalesforceFeedbackRequest
    ): Unit
}
