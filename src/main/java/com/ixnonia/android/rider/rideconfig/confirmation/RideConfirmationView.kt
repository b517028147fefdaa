/*
 * Inflates the ride confirmation layout into itself and fills it from a RideConfirmationViewModel.
 * bindViewModel pushes every field onto the widgets in one pass. The confirm and back buttons
 * expose their taps as Observables for the caller to subscribe to, while the Clickable stream
 * emits nothing.
 */
package com.ixnonia.android.rider.rideconfig.confirmation

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.StopDetailBinding
import com.ixnonia.android.rider.base.Clickable
import di.ScreenScope
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Screen scope means injections within one screen share this instance and its inflated views.
 */
@ScreenScope
class RideConfirmationView @Inject constructor(
    activity: Activity
) : FrameLayout(activity),
    Clickable {

    /**
     * attachToParent is true, so the inflated views become children of this FrameLayout as soon as
     * the object is constructed.
     */
    private val binding = StopDetailBinding.inflate(LayoutInflater.from(activity), this, true)

    /**
     * Sets every text, colour and visibility on each call, so calling it again with a new model
     * fully replaces the previous display.
     */
    fun bindViewModel(
        viewModel: RideConfirmationViewModel
    ) {
        binding.statusText.text = viewModel.pickupLocationName
        binding.noteText.text = viewModel.pickupLocationAddress
        binding.etaText.text = viewModel.dropoffLocationName
        binding.routeText.text = viewModel.dropoffLocationAddress
        binding.shareLabel.text = viewModel.passengerCountText
        binding.subtitleText.text = viewModel.wheelchairAccommodationText
        binding.titleText.text = viewModel.bicycleAccommodationText
        binding.confirmRideButton.subtitle.text = viewModel.buttonSubtitle
        binding.nameText.text = viewModel.requestedPickupTime
        binding.timeText.text = viewModel.requestedPickupDate

        // The tint recolours the button background with the route-derived value, and the title and
        // subtitle share one text colour.
        binding.confirmRideButton.background.setTint(viewModel.confirmationButtonBackgroundColor)
        binding.confirmRideButton.title.setTextColor(viewModel.confirmationButtonTextColor)
        binding.confirmRideButton.subtitle.setTextColor(viewModel.confirmationButtonTextColor)
        binding.noteText.visibility = viewModel.pickupAddressLineVisibility
        binding.routeText.visibility = viewModel.dropoffAddressLineVisibility
        binding.extrasGroup.visibility = viewModel.wheelchairAccommodationVisibility
        binding.detailsGroup.visibility = viewModel.bicycleAccommodationVisibility
        binding.timeText.visibility = viewModel.pickupDateVisibility
    }

    /**
     * Observable.empty completes at once without emitting, so subscribers through the Clickable
     * interface never see a tap.
     */
    override fun clicks(): Observable<Unit> = Observable.empty()

    /**
     * Each read builds a new Observable that installs the button's click listener on subscription
     * and clears it on dispose.
     */
    val confirmRideTapped: Observable<Unit>
        get() = binding.confirmRideButton.clicks()

    val goBackTapped: Observable<Unit>
        get() = binding.goBackButton.clicks()
}
