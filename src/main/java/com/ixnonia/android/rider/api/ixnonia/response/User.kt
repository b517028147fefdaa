/*
 * Holds a user's email, username and names; only email may be null.
 */
package com.ixnonia.android.rider.api.ixnonia.response

data class User(
    var email: String?,
    var username: String,
    var firstName: String,
    var lastName: String
)
