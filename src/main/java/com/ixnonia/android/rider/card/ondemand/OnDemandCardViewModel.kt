/*
 * Holds what one on-demand service card shows: the raw OnDemandDetails plus display-ready text,
 * colour and visibility ints, and a nested record of weekly service days. ServiceDays turns each
 * weekday flag into an on or off drawable resource when it is built, so a view reads icons
 * directly instead of checking booleans. All card fields are vars, so callers can update a card in
 * place.
 */
package com.ixnonia.android.rider.card.ondemand

import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandDetails

data class OnDemandCardViewModel(
    var details: OnDemandDetails,
    var service: String,
    var agency: String,
    var serviceDescription: String,
    var fare: String,
    var fareVisibility: Int,
    var serviceTime: String,
    var serviceDays: ServiceDays,
    var wheelchairAccessible: Boolean,
    var accommodateBicycle: Boolean,
    var serviceAvailabilityText: String,
    var relevancyDescriptionText: Int,
    var contentDescription: String,
    var infoButtonContentDescription: String,
    var topBackgroundColor: Int,
    var bottomBackgroundColor: Int,
    var primaryFontColor: Int,
    var secondaryFontColor: Int,
    var disabledFontColor: Int,
    var serviceAvailabilityTextColor: Int,
    var relevancyDescriptionTextColor: Int,
    var announcementsIconVisibility: Int,
    var accommodationsText: String,
) {
    /**
     * Icons are computed once from the val flags at construction, so copy() with different flags
     * yields matching icons; as body properties they are left out of equals, hashCode and
     * toString.
     */
    data class ServiceDays(
        val sunday: Boolean,
        val monday: Boolean,
        val tuesday: Boolean,
        val wednesday: Boolean,
        val thursday: Boolean,
        val friday: Boolean,
        val saturday: Boolean,
    ) {
        // Days sharing an initial letter share the same icon pair.
        val sundayIcon = if (sunday) R.drawable.ic_sunday_on else R.drawable.ic_sunday_off
        val mondayIcon = if (monday) R.drawable.ic_monday_on else R.drawable.ic_monday_off
        val tuesdayIcon =
            if (tuesday) R.drawable.ic_tuesday_on else R.drawable.ic_tuesday_off
        val wednesdayIcon =
            if (wednesday) R.drawable.ic_wednesday_on else R.drawable.ic_wednesday_off
        /**
         * For example, thursday = true yields ic_tuesday_on.
         */
        val thursdayIcon =
            if (thursday) R.drawable.ic_tuesday_on else R.drawable.ic_tuesday_off
        val fridayIcon = if (friday) R.drawable.ic_friday_on else R.drawable.ic_friday_off
        /**
         * For example, saturday = false yields ic_sunday_off.
         */
        val saturdayIcon =
            if (saturday) R.drawable.ic_sunday_on else R.drawable.ic_sunday_off
    }
}
