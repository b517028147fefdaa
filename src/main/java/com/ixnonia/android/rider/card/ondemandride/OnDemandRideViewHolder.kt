/*
 * Binds an OnDemandRideCardViewModel onto the on-demand ride card layout and exposes user actions
 * as RxJava Observables. Views are looked up once at construction. bind then sets texts, colors
 * and visibility from the model each time the holder is reused. Overflow menu choices are pushed
 * into PublishSubjects, while clicks on the ETA row, status container, pay button and whole card
 * come straight from RxBinding. PublishSubject keeps nothing for late subscribers, so menu choices
 * made before a subscription are not delivered.
 */
package com.ixnonia.android.rider.card.ondemandride

import android.graphics.PorterDuff
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.BaseViewHolder
import com.ixnonia.android.rider.util.ThemeColors
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import com.jakewharton.rxbinding4.view.clicks

/**
 * On-Demand ride card view holder.
 */
class OnDemandRideViewHolder(
    itemView: View,
    private val colorUtils: ThemeColors,
) : BaseViewHolder(itemView) {

    private val primaryLabel: TextView = itemView.findViewById(R.id.ride_title)
    private val secondaryLabel: TextView = itemView.findViewById(R.id.service_subtitle)
    private val statusText: TextView = itemView.findViewById(R.id.status_badge)

    private val noActionView: View = itemView.findViewById(R.id.nothing_action_card)
    private val etaCheeto: View = itemView.findViewById(R.id.eta_container)
    private val etaTitle: TextView = itemView.findViewById(R.id.eta_title)
    private val etaSubtitle: TextView = itemView.findViewById(R.id.eta_subtitle)
    private val etaIcon: ImageView = itemView.findViewById(R.id.eta_icon)

    private val titleText: TextView = itemView.findViewById(R.id.ride_title_text)
    private val subtitleText: TextView = itemView.findViewById(R.id.ride_subtitle_text)
    private val detailText: TextView = itemView.findViewById(R.id.ride_detail_text)
    private val indicatorView: TextView = itemView.findViewById(R.id.status_indicator)

    private val moreButton: ImageView = itemView.findViewById(R.id.more_button)
    private val trailingIcon: ImageView = itemView.findViewById(R.id.trailing_icon)
    private val payWithTokenTransitButton: LinearLayout = itemView.findViewById(R.id.pay_button)
    private val rideStatusContainer: LinearLayout = itemView.findViewById(R.id.ride_status_container)

    /**
     * Subjects let the menu callback, which is not a view, feed streams. The streams are exposed
     * as plain Observables so that outside code cannot emit on them.
     */
    private val tapSubject: PublishSubject<Unit> = PublishSubject.create()
    val tapEvents: Observable<Unit> = tapSubject

    private val detailsSubject: PublishSubject<Unit> = PublishSubject.create()
    val detailsEvents: Observable<Unit> = detailsSubject

    private val cancelSubject: PublishSubject<Unit> = PublishSubject.create()
    val cancelEvents: Observable<Unit> = cancelSubject

    private val helpSubject: PublishSubject<Unit> = PublishSubject.create()
    val helpEvents: Observable<Unit> = helpSubject

    /**
     * Created once at construction. Each one sets its view's click listener when it is subscribed.
     */
    val etaClicks: Observable<Unit> = etaCheeto.clicks()
    val rideStatusClicks: Observable<Unit> = rideStatusContainer.clicks()
    val payClicks: Observable<Unit> = payWithTokenTransitButton.clicks()

    private val popupMenu: PopupMenu = PopupMenu(itemView.context, moreButton, Gravity.END)

    /**
     * The menu is inflated a single time. Tapping the more button shows it, anchored to that
     * button and aligned to its end.
     */
    init {
        popupMenu.inflate(R.menu.menu_trip)
        popupMenu.setOnMenuItemClickListener { item -> this.onMenuItemSelected(item) }
        moreButton.setOnClickListener { this.onMoreClicked(it) }
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_cancel -> cancelSubject.onNext(Unit)
            R.id.action_details -> detailsSubject.onNext(Unit)
            // Dismiss is reported on tapEvents; nothing else in this class emits on that stream.
            R.id.action_dismiss -> tapSubject.onNext(Unit)
            R.id.action_help -> helpSubject.onNext(Unit)
        }
        // Every item, including unknown ids, is reported as handled.
        return true
    }

    private fun onMoreClicked(view: View?) {
        popupMenu.show()
    }

    /**
     * Clicks anywhere on the card's root view.
     */
    override fun clicks(): Observable<Unit> = itemView.clicks()

    fun bind(viewModel: OnDemandRideCardViewModel) {
        val status = viewModel.status

        primaryLabel.text = viewModel.dropoff
        secondaryLabel.text = viewModel.agencyAndService
        titleText.text = viewModel.pickupDateTimeLabel
        subtitleText.text = viewModel.pickupAddress
        detailText.text = viewModel.fareStatus

        // GONE removes the indicator from the layout rather than leaving a blank gap.
        indicatorView.visibility =
            if (viewModel.showPayOnVehicle) View.VISIBLE else View.GONE

        // Only update the text and re-layout when it changed
        if (statusText.text != viewModel.statusText) {
            statusText.text = viewModel.statusText
            statusText.requestLayout()
        }

        // Content description and color are set on every bind, even when the text is unchanged.
        statusText.contentDescription = viewModel.statusContentDescription
        // The color comes from the status's own color resource.
        statusText.setTextColor(colorUtils.resolveColor(status.colorRes))

        if (viewModel.showHeader) {
            primaryLabel.visibility = View.VISIBLE
            secondaryLabel.visibility = View.VISIBLE
        } else {
            primaryLabel.visibility = View.GONE
            secondaryLabel.visibility = View.GONE
        }

        // ETA row
        if (viewModel.showEta) {
            noActionView.visibility = View.GONE
            etaCheeto.visibility = View.VISIBLE
            // Label and icon resources both come from the ETA type.
            etaTitle.setText(viewModel.etaType.label)
            etaSubtitle.text = viewModel.eta
            etaIcon.setImageResource(viewModel.etaType.iconRes)
            // SRC_IN replaces the icon's colors with etaIconColor while keeping its shape and
            // alpha.
            etaIcon.setColorFilter(viewModel.etaIconColor, PorterDuff.Mode.SRC_IN)
        } else {
            // When there is no ETA, the placeholder view takes the row's place.
            noActionView.visibility = View.VISIBLE
            etaCheeto.visibility = View.GONE
        }

        // Overflow menu
        if (viewModel.showOverflowMenu) {
            moreButton.visibility = View.VISIBLE
            // Items are looked up by id; the safe calls skip an item the menu does not contain.
            // While the overflow is hidden, item visibility keeps its values from the last bind
            // that showed it.
            val cancelItem = popupMenu.menu.findItem(R.id.action_cancel)
            cancelItem?.isVisible = viewModel.showCancelOption
            val dismissItem = popupMenu.menu.findItem(R.id.action_dismiss)
            dismissItem?.isVisible = viewModel.showDismissOption
        } else {
            moreButton.visibility = View.GONE
        }

        // Ride status container click target
        rideStatusContainer.isEnabled = viewModel.rideStatusContainerIsEnabled
        // A disabled container is also hidden from accessibility services, so screen readers don't
        // stop on a target that does nothing.
        rideStatusContainer.importantForAccessibility = if (viewModel.rideStatusContainerIsEnabled) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        // The visibility value is passed through as given, such as the one from
        // getStatusVisibility.
        trailingIcon.visibility = viewModel.rideStatusInfoIconVisibility
        trailingIcon.setImageDrawable(viewModel.rideStatusInfoIconDrawable)

        // Pay with Token Transit button
        payWithTokenTransitButton.visibility = if (viewModel.showPayWithTokenTransit) View.VISIBLE else View.GONE
    }
}
