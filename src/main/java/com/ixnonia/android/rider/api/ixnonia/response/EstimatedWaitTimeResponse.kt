/*
 * Wraps one integer wait-time estimate, with data-class equality, hashing and printing.
 */
package com.ixnonia.android.rider.api.ixnonia.response

data class EstimatedWaitTimeResponse(val estimatedWaitTime: Int)
