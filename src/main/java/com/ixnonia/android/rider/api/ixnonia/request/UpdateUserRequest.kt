/*
 * Carries five optional user fields, each nullable, in one request object.
 */
package com.ixnonia.android.rider.api.ixnonia.request

data class UpdateUserRequest(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val email: String?,
    val password: String?,
)
