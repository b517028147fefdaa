/*
 * Turns OnDemandEvent values into new OnDemandState copies and derives what the on-demand
 * dashboard shows from a state: visibilities, texts, page positions, map bounds, service region
 * data and stop markers. The selected card is the item of a Loaded card list at
 * scrollDestination.targetPosition. The region, address, bounds, tap and marker methods all start
 * from that item and return empty, null or zero-bounds results when there is none. The Observable
 * producers emit RegionsState, AddressesState and OnDemandServiceCardLoadingState values, the same
 * types the Set…State events carry. The shouldKeep… and skipUpdate methods compare an old and a
 * new state field by field.
 */
package com.ixnonia.android.rider.dashboard.ondemand

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.PresenterAdapter
import com.ixnonia.android.rider.card.ondemand.OnDemandCardFactory
import com.ixnonia.android.rider.dashboard.ondemand.OnDemandView.ScrollDestination
import di.ScreenScope
import com.ixnonia.android.rider.data.RegionBoundsAndColor
import com.ixnonia.android.rider.rideconfig.AddressesState
import com.ixnonia.android.rider.rideconfig.MapBounds
import com.ixnonia.android.rider.rideconfig.RegionsState
import com.ixnonia.android.rider.rideconfig.RideConfigLaunchInfo
import com.ixnonia.android.rider.sources.AgencyAddressCache
import com.ixnonia.android.rider.sources.OnDemandCardItemsSource
import com.ixnonia.android.rider.sources.RegionsCache
import com.ixnonia.android.rider.stopmarkers.StopMarker
import com.ixnonia.android.rider.util.BoundsCalculator
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.MarkerIconCache
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import com.ixnonia.android.rider.util.formatCappedCount
import com.ixnonia.android.rider.util.isNonZeroBounds
import com.ixnonia.android.rider.util.zeroBounds
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * One instance per screen scope; the only value it keeps is the pixel padding computed at
 * construction, so every other result is derived from the state passed in.
 */
@ScreenScope
class OnDemandViewStateReducer
@Inject constructor(
    resources: Resources,
    private val onDemandCardItemsSource: OnDemandCardItemsSource,
    private val onDemandCardItemFactory: OnDemandCardFactory,
    private val agencyAddressesSource: AgencyAddressCache,
    private val serviceRegionsAndBoundsSource: RegionsCache,
    private val stringFormatUtils: TextFormatter,
    private val latLngBoundsUtil: BoundsCalculator,
    private val colorUtils: ThemeColors,
    private val stopMarkerIconUtils: MarkerIconCache,
    private val drawableUtils: DrawableUtils
) {
    // Each event replaces exactly one field of OnDemandState in reduce and leaves the rest as
    // copied.
    sealed class OnDemandEvent {
        data class SetScrollDestination(val destination: ScrollDestination) : OnDemandEvent()
        data class SetLoadOnDemandItemsState(val state: OnDemandServiceCardLoadingState) : OnDemandEvent()
        data class SetFetchServiceRegionState(val state: RegionsState) : OnDemandEvent()
        data class SetLoadAgencyAddressesState(val state: AddressesState) : OnDemandEvent()
        data class SetIsMapReady(val isMapReady: Boolean) : OnDemandEvent()
        data class SetUnreadAnnouncements(val unreadAnnouncements: Int) : OnDemandEvent()
    }

    // Twice the mapPadding dimension, resolved once; for example a 16 px dimension gives 32, used
    // as both padding arguments of every MapBounds built here.
    private val mapPaddingPx = resources.getDimensionPixelSize(R.dimen.mapPadding) * 2

    fun reduce(event: OnDemandEvent, state: OnDemandState): OnDemandState {
        // Assigning inside apply changes only the copy, so the caller's state object keeps its old
        // field values and can still be compared against the result.
        val newState = state.copy()
        return when (event) {
            is OnDemandEvent.SetScrollDestination -> newState.apply {
                scrollDestination = event.destination
            }
            is OnDemandEvent.SetLoadOnDemandItemsState -> newState.apply {
                onDemandServiceCardLoadingState = event.state
            }
            is OnDemandEvent.SetFetchServiceRegionState -> newState.apply {
                regionsAndBoundsLoadingState = event.state
            }
            is OnDemandEvent.SetLoadAgencyAddressesState -> newState.apply {
                loadAgencyAddressesState = event.state
            }
            is OnDemandEvent.SetIsMapReady -> newState.apply {
                isMapReady = event.isMapReady
            }
            is OnDemandEvent.SetUnreadAnnouncements -> newState.apply {
                unreadAnnouncements = event.unreadAnnouncements
            }
        }
    }

    // Returns null unless the cards are Loaded and the target position is a valid index; with 3
    // items, positions 0 to 2 select an item while 3 or -1 give null.
    private fun selectedItem(state: OnDemandState): OnDemandServiceCardItem? {
        val items = state.onDemandServiceCardLoadingState
        if (items is OnDemandServiceCardLoadingState.Loaded) {
            if (items.items.size > state.scrollDestination.targetPosition &&
                state.scrollDestination.targetPosition >= 0
            ) {
                return items.items[state.scrollDestination.targetPosition]
            }
        }
        return null
    }

    fun scrollDestination(
        state: OnDemandState
    ): ScrollDestination = state.scrollDestination

    // True when the card loading state is unchanged or the new one is not Loaded, so only a
    // changed Loaded list counts as an update.
    fun skipUpdate(oldState: OnDemandState, newState: OnDemandState): Boolean {
        return oldState.onDemandServiceCardLoadingState == newState.onDemandServiceCardLoadingState ||
            newState.onDemandServiceCardLoadingState !is OnDemandServiceCardLoadingState.Loaded
    }

    fun unreadAnnouncementsText(state: OnDemandState): String {
        // The capped text fills the string argument, while the raw count still picks the plural
        // form.
        val countText = formatCappedCount(state.unreadAnnouncements, 9999)
        return stringFormatUtils.quantityStringArgs(R.plurals.unreadAnnouncements,
            state.unreadAnnouncements, countText)
    }

    fun unreadAnnouncementsVisibility(state: OnDemandState): Int {
        // Zero or a negative count hides the announcements view.
        return if (state.unreadAnnouncements > 0) View.VISIBLE else View.GONE
    }

    fun cardItems(state: OnDemandState): List<PresenterAdapter.PresenterItem> {
        val loadingState = state.onDemandServiceCardLoadingState
        return if (loadingState is OnDemandServiceCardLoadingState.Loaded) {
            // A new presenter item is built for every card on each call; a non-Loaded state gives
            // no items.
            loadingState.items.map {
                onDemandCardItemFactory.create(it)
            }
        } else {
            emptyList()
        }
    }

    fun cardListVisibility(state: OnDemandState): Int {
        val loadingState = state.onDemandServiceCardLoadingState
        // Shown only for a non-empty Loaded list; emptyVisibility covers the empty Loaded case,
        // and both are GONE while loading.
        return if (loadingState is OnDemandServiceCardLoadingState.Loaded && loadingState.items.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun previousPosition(state: OnDemandState): Int {
        val targetPosition = state.scrollDestination.targetPosition
        // Steps back one page but never below 0; position 2 gives 1, position 0 stays 0.
        return if (targetPosition > 0) {
            targetPosition - 1
        } else {
            targetPosition
        }
    }

    fun emptyVisibility(state: OnDemandState): Int {
        val loadingState = state.onDemandServiceCardLoadingState
        return if (loadingState is OnDemandServiceCardLoadingState.Loaded && loadingState.items.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun title(): String {
        return stringFormatUtils.getLocalizedString(R.string.pageTitle, "OnDemand")
    }

    fun loadingVisibility(state: OnDemandState): Int {
        val regionsAndBounds = state.regionsAndBoundsLoadingState
        val addresses = state.loadAgencyAddressesState
        // Driven by region and address loading rather than by the card list, which
        // loadingProgressVisibility tracks.
        return if (regionsAndBounds is RegionsState.RegionsIdle ||
            addresses is AddressesState.Loading
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // True only when the cards and scroll destination are unchanged and the new regions state is
    // not a failure, so a RegionsFailure never counts as keepable.
    fun shouldKeepRegionsState(oldState: OnDemandState, newState: OnDemandState): Boolean {
        val oldItems = oldState.onDemandServiceCardLoadingState
        val newItems = newState.onDemandServiceCardLoadingState
        val state = newState.regionsAndBoundsLoadingState
        return oldItems == newItems &&
            oldState.scrollDestination == newState.scrollDestination &&
            state !is RegionsState.RegionsFailure
    }

    // Advances only while a next index exists; with 3 Loaded items, position 1 gives 2 and
    // position 2 stays 2; when not Loaded the position is returned unchanged.
    fun nextPosition(state: OnDemandState): Int {
        val loadingState = state.onDemandServiceCardLoadingState
        val targetPosition = state.scrollDestination.targetPosition
        return if (loadingState is OnDemandServiceCardLoadingState.Loaded &&
            targetPosition + 1 < loadingState.items.size
        ) {
            targetPosition + 1
        } else {
            targetPosition
        }
    }

    fun regionsFetch(
        state: OnDemandState
    ): Observable<RegionsState> {
        // With no selected item the result is an empty Observable, which emits no regions state at
        // all.
        return selectedItem(state)?.let { selectedItem ->
            serviceRegionsAndBoundsSource.getRegionSubject(
                selectedItem.details.agency.name,
                selectedItem.details.service.serviceId
            )
        } ?: Observable.empty()
    }

    fun addressesFetch(
        state: OnDemandState
    ): Observable<AddressesState> {
        // Emits Empty first, then a Success for each emission of the address source; an error
        // becomes a single Error, after which the stream completes.
        return selectedItem(state)?.let { selectedItem ->
            agencyAddressesSource.getAddresses(selectedItem.details.agency.name)
                .map { agencyAddresses ->
                    AddressesState.Success(agencyAddresses.asList()) as AddressesState
                }
                .onErrorResumeNext { _: Throwable ->
                    Observable.just(AddressesState.Error())
                }
                .startWith(Observable.just(AddressesState.Empty()))
        } ?: Observable.empty()
    }

    // Same rule as shouldKeepRegionsState, applied to the address state: an AddressesState.Error
    // is never kept.
    fun shouldKeepAddressesState(oldState: OnDemandState, newState: OnDemandState): Boolean {
        val state = newState.loadAgencyAddressesState
        return oldState.onDemandServiceCardLoadingState ==
            newState.onDemandServiceCardLoadingState &&
            oldState.scrollDestination ==
            newState.scrollDestination &&
            state !is AddressesState.Error
    }

    // Emits Loading first, then Loaded for each list from the source; a failure becomes Loaded
    // with an empty list, so emptyVisibility shows the empty view instead of an error.
    fun loadOnDemandItems(): Observable<OnDemandServiceCardLoadingState> {
        // startWith sits after observeOn, so the initial Loading is emitted on the subscribing
        // thread, while later values arrive on the Android main thread.
        return onDemandCardItemsSource.cardItems
            .observeOn(AndroidSchedulers.mainThread())
            .map { items -> OnDemandServiceCardLoadingState.Loaded(items) as OnDemandServiceCardLoadingState }
            .onErrorResumeNext { _: Throwable ->
                Observable.just(
                    OnDemandServiceCardLoadingState.Loaded(
                        emptyList()
                    )
                )
            }.startWith(Observable.just(OnDemandServiceCardLoadingState.Loading()))
    }

    fun placeholderColor() = colorUtils.resolveColor(R.color.transparent)

    fun loadingProgressVisibility(state: OnDemandState): Int {
        // Visible only while the card list itself is Loading, unlike loadingVisibility.
        return if (state.onDemandServiceCardLoadingState is OnDemandServiceCardLoadingState.Loading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun loadingDrawable(): Drawable = drawableUtils.wrapDrawable(R.drawable.ic_loading).build()

    fun mapBounds(
        state: OnDemandState
    ): MapBounds {
        // Collects the corners of the selected service's region bounds and the positions of its
        // agency addresses, then fits bounds around them; with no selected item the bounds are
        // zero.
        return selectedItem(state)?.let { selectedItem ->
            val points = mutableListOf<LatLng>()

            // add region bounds to fit into bounds
            val regionsAndBounds = state.regionsAndBoundsLoadingState as? RegionsState.RegionsSuccess
            val bounds = regionsAndBounds?.regionsAndBounds?.bounds
            // Zero region bounds are left out so they do not add spurious corner points to the
            // fitted area.
            if (bounds != null && bounds.isNonZeroBounds()) {
                points.add(bounds.southwest)
                points.add(bounds.northeast)
            }

            // add address bounds to fit into bounds
            val agencyAddresses =
                (state.loadAgencyAddressesState as? AddressesState.Success)?.addresses
            val serviceAddressIds = selectedItem.details.service.addresses

            // Keeps only agency addresses whose addressId appears in the service's address list;
            // unless the address state is Success, no address points are added.
            agencyAddresses?.filter { agencyAddress ->
                serviceAddressIds.any { serviceAddressId ->
                    serviceAddressId.addressId == agencyAddress.addressId
                }
            }?.forEach { address ->
                points.add(address.position.latLng)
            }

            MapBounds(
                latLngBoundsUtil.boundsOfLatLngs(points),
                mapPaddingPx,
                mapPaddingPx
            )
        } ?: MapBounds(zeroBounds(), mapPaddingPx, mapPaddingPx)
    }

    fun serviceState(
        state: OnDemandState
    ): OnDemandServiceState? {
        // Null unless there is a selected item and the regions loaded successfully; the region
        // data is paired with the service's parsed color.
        return selectedItem(state)?.let { selectedItem ->
            (state.regionsAndBoundsLoadingState as? RegionsState.RegionsSuccess)?.let { regionsAndBounds ->
                OnDemandServiceState.OnDemandService2(
                    RegionBoundsAndColor(
                        regionsAndBounds.regionsAndBounds,
                        colorUtils.parseColor(selectedItem.details.service.color)
                    )
                )
            }
        }
    }

    fun mapTapInfo(
        state: OnDemandState?
    ): OnDemandServiceMapTapState? {
        // Accepts a null state and returns null for it, as well as for a state with no selected
        // item.
        return state?.let { selectedItem(state) }?.let { selectedItem ->
            OnDemandServiceMapTapState.OnDemandServiceMapTapInfo(
                RideConfigLaunchInfo(
                    selectedItem.details.agency.name,
                    selectedItem.details.service.serviceId
                )
            )
        }
    }

    fun markers(state: OnDemandState): List<MarkerOptions> {
        // No markers are built until the map reports ready, even when addresses have already
        // loaded.
        return if (state.isMapReady) {
            selectedItem(state)?.let { selectedItem ->
                val service = selectedItem.details.service
                // Every address state except Success yields an empty marker list.
                when (val agencyAddresses = state.loadAgencyAddressesState) {
                    is AddressesState.Error,
                    is AddressesState.Empty,
                    is AddressesState.Loading -> emptyList()

                    is AddressesState.Success -> {
                        val serviceColor = colorUtils.parseColor(service.color)
                        // The color group is derived from the service color, and its primary color
                        // becomes the third StopMarker argument.
                        val colors = colorUtils.buildColorGroup(serviceColor)
                        // Same address filter as in mapBounds, so markers and fitted bounds cover
                        // the same stops.
                        val filteredAgencyAddresses = agencyAddresses.addresses.filter { agencyAddress ->
                            service.addresses.any { serviceAddressId ->
                                serviceAddressId.addressId == agencyAddress.addressId
                            }
                        }
                        // Each stop becomes a StopMarker first, so the icon cache can look up its
                        // descriptor before the MarkerOptions are built.
                        filteredAgencyAddresses
                            .map { agencyAddress ->
                                StopMarker(
                                    agencyAddress.position.latLng,
                                    serviceColor,
                                    colors.primary
                                )
                            }
                            .map { stopMarker ->
                                stopMarker.toMarkerOptions(
                                    stopMarkerIconUtils.getDescriptorFor(stopMarker)
                                )
                            }
                    }
                }
            } ?: emptyList()
        } else {
            emptyList()
        }
    }

    // Uses the same test as nextPosition, so it is true exactly when nextPosition would advance.
    fun hasNextPage(state: OnDemandState): Boolean {
        val items = state.onDemandServiceCardLoadingState
        return items is OnDemandServiceCardLoadingState.Loaded && state.scrollDestination.targetPosition + 1 < items.items.size
    }

    // Shows a 1-based position; target 0 of 5 items passes 1 and 5 to the format string, and a
    // non-Loaded state gives an empty string.
    fun pageIndicatorText(state: OnDemandState): String {
        val items = state.onDemandServiceCardLoadingState
        return if (items is OnDemandServiceCardLoadingState.Loaded) {
            stringFormatUtils.getLocalizedString(
                R.string.currentVsTotal,
                state.scrollDestination.targetPosition + 1,
                items.items.size
            )
        } else {
            ""
        }
    }

    // True exactly when previousPosition would step back one page.
    fun hasPreviousPage(state: OnDemandState): Boolean {
        return state.scrollDestination.targetPosition > 0
    }
}
