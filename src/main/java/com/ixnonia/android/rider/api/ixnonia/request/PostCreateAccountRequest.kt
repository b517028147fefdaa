package com.ixnonia.android.rider.api.ixnonia.request

/**
 * @property username user generated username
 * @property email registering email
 * @property firstName user first name
 * @property lastName user last name
 * @property password user generated password
 * @property policyAccepted true if user agreed to the terms of service, otherwise false.
 */
data class PostCreateAccountRequest(
    val username: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val password: String,
    val policyAccepted: Boolean = true
)
