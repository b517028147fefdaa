/*
 * Holds the text and visibility values that AgencyInfoView.bind copies onto its views; visibility
 * fields are Int values passed to setVisibility.
 */
package com.ixnonia.android.rider.agencyinfo

data class AgencyInfoViewModel2(
        /**
         * Line one is always required
         */
        var lineOneText: String,
        /**
         * Line two is optional
         */
        var lineTwoText: String?,
        var lineTwoVisibility: Int,
        var buttonOneText: String?,
        var buttonOneVisibility: Int,
        var buttonTwoText: String?,
        var buttonTwoVisibility: Int,
        var phoneNumberText: String?,
        var emailAddressText: String?,
        var formattedAddressText: String?,
        var formattedAddressVisibility: Int
)
