/*
 * Binds one on-demand service card: bindViewModel copies text, colors, tints and visibilities from
 * an OnDemandCardViewModel onto views looked up once at construction. Two font colors from the
 * view model tint most text and icons. The disabled color tints a few fixed icons, and two
 * background colors paint the header container and the accent bar. Click streams for the whole
 * card, the agency container and the announcements icon are exposed as observables for a presenter
 * to subscribe to; the holder reacts to no click itself. Every view is set on every bind, and each
 * optional icon is set both ways, so a holder rebound to another card keeps none of the old card's
 * visibilities.
 */
package com.ixnonia.android.rider.card.ondemand

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding4.view.clicks
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BaseViewHolder
import io.reactivex.rxjava3.core.Observable

class OnDemandCardViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Views are resolved once per holder and reused on every bind; these are platform-typed
     * results, so an id missing from the inflated layout fails with an exception at its first use
     * in bindViewModel rather than here.
     */
    private val nameText = itemView.findViewById<TextView>(R.id.cardTitleTextView)
    private val serviceAnnouncementsIcon = itemView.findViewById<ImageView>(R.id.serviceAnnouncementsIcon)
    private val agencyContainer = itemView.findViewById<View>(R.id.agencyContainer)
    private val subtitleText = itemView.findViewById<TextView>(R.id.subtitleTextView)
    private val subtitleIcon = itemView.findViewById<ImageView>(R.id.subtitleIcon)
    private val bodyText = itemView.findViewById<TextView>(R.id.fareTextView)
    private val bodyIcon = itemView.findViewById<ImageView>(R.id.fareIcon)
    private val secondaryText = itemView.findViewById<TextView>(R.id.descriptionTextView)
    private val tertiaryText = itemView.findViewById<TextView>(R.id.accommodationsTextView)
    private val liveIcon = itemView.findViewById<ImageView>(R.id.liveIcon)
    private val alertIcon = itemView.findViewById<ImageView>(R.id.alertIcon)
    private val warningIcon = itemView.findViewById<ImageView>(R.id.warningIcon)
    private val footerText = itemView.findViewById<TextView>(R.id.fromTextView)
    private val footerSubText = itemView.findViewById<TextView>(R.id.promoTextView)
    private val headerText = itemView.findViewById<TextView>(R.id.toTextView)
    private val headerIcon = itemView.findViewById<ImageView>(R.id.schedulingIcon)
    private val headerContainer = itemView.findViewById<View>(R.id.headerContainer)
    private val accentBar = itemView.findViewById<View>(R.id.accentBar)
    private val featureIcon1 = itemView.findViewById<ImageView>(R.id.featureIcon1)
    private val featureIcon2 = itemView.findViewById<ImageView>(R.id.featureIcon2)
    private val featureIcon3 = itemView.findViewById<ImageView>(R.id.featureIcon3)
    private val featureIcon4 = itemView.findViewById<ImageView>(R.id.featureIcon4)
    private val featureIcon5 = itemView.findViewById<ImageView>(R.id.featureIcon5)
    private val featureIcon6 = itemView.findViewById<ImageView>(R.id.featureIcon6)
    private val featureIcon7 = itemView.findViewById<ImageView>(R.id.featureIcon7)

    /**
     * Built once per holder; rxbinding's clicks() sets the view's click listener only when
     * subscribed, and a later subscription replaces the listener of an earlier one on the same
     * view.
     */
    val agencyClicks: Observable<Unit> = agencyContainer.clicks()
    val announcementClicks: Observable<Unit> = serviceAnnouncementsIcon.clicks()

    /**
     * Whole-card taps come from itemView itself, apart from the agency and announcement child
     * views, which have their own streams above.
     */
    override fun clicks(): Observable<Unit> = itemView.clicks()

    /**
     * The two font colors are read once and reused below; SRC_IN keeps each icon's shape but
     * replaces its pixels with the tint, so icons take the card's colors whatever colors their
     * drawables hold.
     */
    fun bindViewModel(viewModel: OnDemandCardViewModel) {
        val filterMode = PorterDuff.Mode.SRC_IN
        val fontPrimary = viewModel.primaryFontColor
        val fontSecondary = viewModel.secondaryFontColor

        nameText.text = viewModel.service
        nameText.setTextColor(fontPrimary)

        serviceAnnouncementsIcon.colorFilter = PorterDuffColorFilter(fontPrimary, filterMode)

        subtitleText.text = viewModel.agency
        subtitleText.setTextColor(fontSecondary)
        subtitleIcon.setColorFilter(fontSecondary, filterMode)

        secondaryText.text = viewModel.serviceDescription
        secondaryText.setTextColor(fontSecondary)

        tertiaryText.text = viewModel.accommodationsText
        tertiaryText.setTextColor(fontSecondary)

        bodyText.text = viewModel.fare
        bodyText.setTextColor(fontSecondary)
        // Text and icon share fareVisibility, so the fare row shows or hides as one.
        bodyText.visibility = viewModel.fareVisibility

        // This icon and headerIcon are always tinted with disabledFontColor, independent of
        // service days and accommodation flags.
        bodyIcon.setColorFilter(viewModel.disabledFontColor, filterMode)
        bodyIcon.visibility = viewModel.fareVisibility

        headerText.text = viewModel.serviceTime
        headerText.setTextColor(fontPrimary)

        headerIcon.setColorFilter(viewModel.disabledFontColor, filterMode)

        // featureIcon1 to featureIcon7 map Sunday through Saturday. A flagged day gets the primary
        // color and any other day gets the secondary color. For example, if only monday is
        // true, featureIcon2 gets the primary color and the rest get the secondary color.
        viewModel.serviceDays.let { serviceDays ->
            featureIcon1.setImageResource(serviceDays.sundayIcon)
            featureIcon1.setColorFilter(
                if (serviceDays.sunday) fontPrimary else fontSecondary,
                filterMode
            )

            featureIcon2.setImageResource(serviceDays.mondayIcon)
            featureIcon2.setColorFilter(
                if (serviceDays.monday) fontPrimary else fontSecondary,
                filterMode
            )

            featureIcon3.setImageResource(serviceDays.tuesdayIcon)
            featureIcon3.setColorFilter(
                if (serviceDays.tuesday) fontPrimary else fontSecondary,
                filterMode
            )

            featureIcon4.setImageResource(serviceDays.wednesdayIcon)
            featureIcon4.setColorFilter(
                if (serviceDays.wednesday) fontPrimary else fontSecondary,
                filterMode
            )

            featureIcon5.setImageResource(serviceDays.thursdayIcon)
            featureIcon5.setColorFilter(
                if (serviceDays.thursday) fontPrimary else fontSecondary,
                filterMode
            )

            featureIcon6.setImageResource(serviceDays.fridayIcon)
            featureIcon6.setColorFilter(
                if (serviceDays.friday) fontPrimary else fontSecondary,
                filterMode
            )

            featureIcon7.setImageResource(serviceDays.saturdayIcon)
            featureIcon7.setColorFilter(
                if (serviceDays.saturday) fontPrimary else fontSecondary,
                filterMode
            )
        }

        // liveIcon follows wheelchairAccessible.
        if (viewModel.wheelchairAccessible) {
            liveIcon.visibility = View.VISIBLE
            liveIcon.setColorFilter(viewModel.secondaryFontColor, filterMode)
        } else {
            // Only visibility is reset here; the old tint stays on the hidden view and is
            // overwritten on the next bind that shows it.
            liveIcon.visibility = View.GONE
        }

        // warningIcon follows accommodateBicycle.
        if (viewModel.accommodateBicycle) {
            warningIcon.visibility = View.VISIBLE
            warningIcon.setColorFilter(viewModel.secondaryFontColor, filterMode)
        } else {
            warningIcon.visibility = View.GONE
        }

        // alertIcon needs both flags: wheelchairAccessible true with accommodateBicycle false
        // shows liveIcon but hides warningIcon and alertIcon, while both true shows all three,
        // with alertIcon in the disabled color.
        if (viewModel.wheelchairAccessible && viewModel.accommodateBicycle) {
            alertIcon.visibility = View.VISIBLE
            alertIcon.setColorFilter(viewModel.disabledFontColor, filterMode)
        } else {
            alertIcon.visibility = View.GONE
        }

        // Visibility comes straight from the view model while announcementClicks stays subscribed;
        // a GONE icon cannot be tapped, so it emits nothing.
        serviceAnnouncementsIcon.visibility = viewModel.announcementsIconVisibility

        headerContainer.setBackgroundColor(viewModel.topBackgroundColor)
        accentBar.setBackgroundColor(viewModel.bottomBackgroundColor)
        footerText.setTextColor(viewModel.serviceAvailabilityTextColor)
        footerText.text = viewModel.serviceAvailabilityText
        footerSubText.setTextColor(viewModel.relevancyDescriptionTextColor)
        footerSubText.setText(viewModel.relevancyDescriptionText)
        // Accessibility services read the card summary from the header container and the info
        // label from the agency container, not from the individual text views.
        headerContainer.contentDescription = viewModel.contentDescription
        agencyContainer.contentDescription = viewModel.infoButtonContentDescription
    }
}
