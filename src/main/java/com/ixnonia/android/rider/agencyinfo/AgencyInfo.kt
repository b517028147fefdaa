/*
 * Holds an agency's contact details decoded from JSON, whose snake_case keys map onto these fields
 * through SerialName, while email, city and state use their property names as keys. Only
 * nameLineOne is non-nullable, so it is the one field that must hold a string.
 */
package com.ixnonia.android.rider.agencyinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgencyInfo(
  @SerialName("name_line_one") var nameLineOne: String,
  @SerialName("name_line_two") var nameLineTwo: String?,
  @SerialName("link_one") var linkOne: String?,
  @SerialName("link_one_label") var linkOneLabel: String?,
  @SerialName("link_two") var linkTwo: String?,
  @SerialName("link_two_label") var linkTwoLabel: String?,
  @SerialName("phone_number") var phoneNumber: String?,
  var email: String?,
  @SerialName("address_line_one") var addressLineOne: String?,
  @SerialName("address_line_two") var addressLineTwo: String?,
  @SerialName("address_line_three") var addressLineThree: String?,
  var city: String?,
  var state: String?,
  @SerialName("zip_code") var zipCode: String?
)
