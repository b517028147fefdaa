/*
 * Holds a user's name, phone and email, each of which may be null, plus the isFaSso flag.
 */
package com.ixnonia.android.rider.api.ixnonia.response

data class FusionAuthUser(
    val isFaSso: Boolean,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val email: String?,
)
