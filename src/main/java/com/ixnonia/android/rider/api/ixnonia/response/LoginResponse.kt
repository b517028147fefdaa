package com.ixnonia.android.rider.api.ixnonia.response

import java.util.Date

/**
 * A representation of the object returned when a user logs in.
 */
data class LoginResponse(

  /**
   * The token for the logged in user
   */
  var token: String,

  /**
   * The expiration date of the token
   */
  var expires: Date,
  /**
   * Token used to refresh token
   */
  val refreshToken: String?

)
