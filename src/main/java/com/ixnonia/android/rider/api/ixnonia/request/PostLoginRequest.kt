package com.ixnonia.android.rider.api.ixnonia.request

/**
 * @property email valid email.
 * @property password to be used for the authentication request.
 */
data class PostLoginRequest(
    val email: String,
    val password: String
)
