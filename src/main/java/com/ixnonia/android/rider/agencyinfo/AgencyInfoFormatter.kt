/*
 * Turns an AgencyInfoState into the strings and View visibility constants that a screen binds,
 * reading fields of its optional agencyInfo. Each getter only reads the state passed in, so
 * callers may call them in any order. A null agencyInfo gives null text, an empty description and
 * GONE for every visibility.
 */
package com.ixnonia.android.rider.agencyinfo

import android.view.View
import javax.inject.Inject

@di.ScreenScope
class AgencyInfoFormatter @Inject constructor() {

  /**
   * Returns true only when all four values are non-null and hold a non-whitespace character. Both
   * address getters use it, so the address text and its visibility always agree.
   */
  private fun hasRequiredFields(
    addressLineOneAlias: String?,
    cityAlias: String?,
    state: String?,
    zipCode: String?
    ) : Boolean {
    return addressLineOneAlias != null && !addressLineOneAlias.isBlank() &&
      cityAlias != null && !cityAlias.isBlank() &&
      state != null && !state.isBlank() &&
      zipCode != null && !zipCode.isBlank()
  }

  fun getAgencyName(state: AgencyInfoState) : String? = state.agencyInfo?.linkOneLabel

  /**
   * Only a null check, so any non-null linkOne, even a blank one, shows the website row.
   */
  fun getWebsiteVisibility(state: AgencyInfoState) : Int =
    if (state.agencyInfo?.linkOne != null){
      View.VISIBLE
    } else {
      View.GONE
    }

  fun getPhoneText(state: AgencyInfoState) : String? = state.agencyInfo?.linkTwoLabel

  fun getPhoneVisibility(state: AgencyInfoState) : Int =
    if (state.agencyInfo?.linkTwo != null){
      View.VISIBLE
    } else {
      View.GONE
    }

  fun getEmailText(state: AgencyInfoState) : String? = state.agencyInfo?.email

  /**
   * Builds a multi-line address; for example, line one "A", a blank line two, line three "C", city
   * "X", state "Y" and zip "Z" give "A\nC\nX, Y  Z". There are two spaces before the zip.
   */
  fun getAddressText(state: AgencyInfoState) : String? {
    val addressLineOneAlias = state.agencyInfo?.addressLineOne
    val addressLineTwoAlias = state.agencyInfo?.addressLineTwo
    val addressLineThreeAlias = state.agencyInfo?.addressLineThree
    val cityAlias = state.agencyInfo?.city
    val cityState = state.agencyInfo?.state
    val zipCode = state.agencyInfo?.zipCode
    // Returns null when any required piece is missing, which matches the GONE result of
    // getAddressVisibility.
    if (!hasRequiredFields(addressLineOneAlias, cityAlias, cityState, zipCode)) {
      return null
    }

    // Optional second and third address lines are left out when blank.
    return addressLineOneAlias + "\n" +
      (if (!addressLineTwoAlias.isNullOrBlank()) addressLineTwoAlias + "\n" else "") +
      (if (!addressLineThreeAlias.isNullOrBlank()) addressLineThreeAlias + "\n" else "") +
      cityAlias + ", " + cityState + "  " + zipCode
  }

  /**
   * Checks the same four fields as getAddressText, so the address row is visible exactly when that
   * text is non-null.
   */
  fun getAddressVisibility(state: AgencyInfoState) : Int {
    val addressLineOneAlias = state.agencyInfo?.addressLineOne
    val cityAlias = state.agencyInfo?.city
    val cityState = state.agencyInfo?.state
    val zipCode = state.agencyInfo?.zipCode
    if (!hasRequiredFields(addressLineOneAlias, cityAlias, cityState, zipCode)) {
      return View.GONE
    }
    return View.VISIBLE
  }

  /**
   * orEmpty turns a missing value into an empty string, so this never returns null.
   */
  fun getDescriptionText(state: AgencyInfoState) : String = state.agencyInfo?.nameLineOne.orEmpty()

  fun getUrlText(state: AgencyInfoState) : String? {
    return state.agencyInfo?.nameLineTwo
  }

  fun getUrlVisibility(state: AgencyInfoState) : Int {
    if (state.agencyInfo?.nameLineTwo != null){
      return View.VISIBLE
    }
    return View.GONE
  }

  fun getTitleText(state: AgencyInfoState) : String? {
    return state.agencyInfo?.phoneNumber
  }

}
