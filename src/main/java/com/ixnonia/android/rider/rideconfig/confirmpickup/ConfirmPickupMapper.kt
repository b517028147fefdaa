/*
 * Turns screen events into a new ConfirmPickupState and derives everything the confirm-pickup
 * screen shows from that state. reduce copies the state and sets either the params or the rider's
 * selected pickup location. The getters then read that state. isPickupTooFar compares the params'
 * pickup address with the selected location, and the result drives the button colors, the text
 * style and isWithinPickupRange. The marker options and the region layers come from params alone.
 * Marker icons are kept in an injected cache that clearStopMarkerIcons empties.
 */
package com.ixnonia.android.rider.rideconfig.confirmpickup

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.stopmarkers.StopMarker
import com.ixnonia.android.rider.util.DistanceFormatter
import com.ixnonia.android.rider.util.MapOverlayBuilder
import com.ixnonia.android.rider.util.MarkerIconCache
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import org.json.JSONObject
import javax.inject.Inject

/**
 * Screen-scoped, so one instance and its icon cache serve the whole screen; it keeps no state of
 * its own, and each getter works only from the state passed in.
 */
@ScreenScope
class ConfirmPickupMapper @Inject constructor(
    private val stopMarkerIconUtils: MarkerIconCache,
    private val distanceUtil: DistanceFormatter,
    private val colorUtils: ThemeColors,
    private val mapUtils: MapOverlayBuilder,
) {

    /**
     * Sets one field on the copy: SetParams replaces params and SetPickupLocation replaces
     * pickupLocation. The when covers both subclasses of the sealed event class.
     */
    fun reduce(event: ConfirmPickupEvent, state: ConfirmPickupState): ConfirmPickupState {
        val newState = state.copy()

        when (event) {
            is ConfirmPickupEvent.SetParams -> newState.params = event.params
            is ConfirmPickupEvent.SetPickupLocation -> newState.pickupLocation = event.location
        }

        return newState
    }

    /**
     * True only when both points exist and milesBetween is strictly greater than
     * maxPickupDistance. A missing point counts as in range, and a result of exactly 100.0 is in
     * range while 100.1 is too far.
     */
    private fun isPickupTooFar(state: ConfirmPickupState): Boolean {
        val pickup = state.params?.pickupAddress?.latLng
        val selectedPickup = state.pickupLocation

        return pickup != null &&
            selectedPickup != null &&
            distanceUtil.milesBetween(pickup, selectedPickup) > maxPickupDistance
    }

    private fun getButtonColors(state: ConfirmPickupState): ButtonForegroundAndBackground {
        // The too-far check is tested first, so an out-of-range pickup gets surfaceVariant even
        // when params carry a service color. Without params the theme primary is used.
        val background = when {
            isPickupTooFar(state) -> colorUtils.resolveColor(R.color.md_theme_rl_surfaceVariant)
            state.params != null -> {
                colorUtils.parseColor(
                    colorHex = state.params!!.service.color
                )
            }

            else -> colorUtils.resolveColor(R.color.md_theme_rl_primary)
        }
        // The foreground is the primary of a color group built on the chosen background, so the
        // foreground always follows the background.
        val foreground = colorUtils
            .buildColorGroup(base = background)
            .primary

        return ButtonForegroundAndBackground(
            foreground = foreground,
            background = background,
        )
    }

    /**
     * Returns null when params is absent; if params are present but pickupAddress is null, the !!
     * throws.
     */
    fun createMarkerOptions(state: ConfirmPickupState): MarkerOptions? {
        return state.params?.let {
            val color = colorUtils.parseColor(colorHex = it.service.color)
            val colorGroup = colorUtils.buildColorGroup(base = color)
            val marker = StopMarker(
                position = it.pickupAddress!!.latLng,
                ordinal = color,
                count = colorGroup.primary,
                anchorU = 0.5f,
                anchorV = 0.5f
            )

            // The descriptor is fetched through the shared icon cache, keyed by this marker.
            marker.toMarkerOptions(
                bitmapDescriptor = stopMarkerIconUtils.getDescriptorFor(item = marker)
            )
        }
    }

    /**
     * Each color getter recomputes getButtonColors from scratch. The selected, default and plain
     * variants return the same background or foreground for the same state.
     */
    fun getButtonBackgroundColor(state: ConfirmPickupState): Int {
        return getButtonColors(state)
            .background
    }

    fun isWithinPickupRange(state: ConfirmPickupState): Boolean {
        return !isPickupTooFar(state)
    }

    fun getPickupName(state: ConfirmPickupState): String {
        return state.params?.pickupAddress?.name ?: ""
    }

    fun getSelectedButtonBackgroundColor(state: ConfirmPickupState): Int {
        return getButtonColors(state)
            .background
    }

    fun getButtonForegroundColor(state: ConfirmPickupState): Int {
        return getButtonColors(state)
            .foreground
    }

    fun getButtonTextColor(state: ConfirmPickupState): Int {
        return getButtonColors(state)
            .foreground
    }

    fun getSelectedButtonForegroundColor(state: ConfirmPickupState): Int {
        return getButtonColors(state)
            .foreground
    }

    fun getDefaultButtonForegroundColor(state: ConfirmPickupState): Int {
        return getButtonColors(state)
            .foreground
    }

    fun getDefaultButtonBackgroundColor(state: ConfirmPickupState): Int {
        return getButtonColors(state)
            .background
    }

    /**
     * Uses the Body style when the pickup is too far and the Button style otherwise, following the
     * same check as the background color.
     */
    fun getButtonTextStyle(state: ConfirmPickupState): Int {
        return if (isPickupTooFar(state)) {
            R.style.TextAppearance_RideLink_Body
        } else {
            R.style.TextAppearance_RideLink_Button
        }
    }

    fun clearStopMarkerIcons() {
        stopMarkerIconUtils.clearCache()
    }

    /**
     * Null when params or its pickupRegionJson is missing; otherwise mapUtils builds the layers
     * from the polygon JSON.
     */
    fun getDimmingAndStrokeLayers(state: ConfirmPickupState): DimmingAndStrokeLayers? {
        return state.params?.pickupRegionJson?.let { polygonJson ->
            mapUtils.boundaryPayload(polygonJson)
        }
    }

    /**
     * Returns the params' pickup address, not the pickupLocation set by SetPickupLocation.
     */
    fun getPickupLocation(state: ConfirmPickupState): LatLng? {
        return state.params?.pickupAddress?.latLng
    }

    sealed class ConfirmPickupEvent {
        data class SetParams(val params: ConfirmPickupParams) : ConfirmPickupEvent()
        data class SetPickupLocation(val location: LatLng) : ConfirmPickupEvent()
    }

    data class DimmingAndStrokeLayers(
        val dimmingLayers: List<JSONObject>,
        val strokeLayer: JSONObject?
    )

    data class ButtonForegroundAndBackground(
        val foreground: Int,
        val background: Int
    )

    companion object {
        /**
         * Threshold for isPickupTooFar, in the units milesBetween returns, compared with a strict
         * greater-than.
         */
        const val maxPickupDistance = 100.0
    }
}
