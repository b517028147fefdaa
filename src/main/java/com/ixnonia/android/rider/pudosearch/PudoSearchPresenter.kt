package com.ixnonia.android.rider.pudosearch

import android.content.res.Resources
import android.graphics.drawable.LayerDrawable
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandService
import com.ixnonia.android.rider.base.AdapterItem
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.data.SearchAgencyAddress
import com.ixnonia.android.rider.data.SearchPlace
import com.ixnonia.android.rider.data.SearchRecent
import com.ixnonia.android.rider.room.dao.RecentSearchAgencyAddressesDao
import com.ixnonia.android.rider.room.entities.RecentSearchAgencyAddress
import com.ixnonia.android.rider.searchadapter.SearchAdapter
import com.ixnonia.android.rider.searchadapter.SearchRowType
import com.ixnonia.android.rider.searchfetchers.fetchers.FetcherFactory
import com.ixnonia.android.rider.searchfetchers.fetchers.SearchFetcher
import com.ixnonia.android.rider.searchfetchers.fetchers.SearchResultsFetcher
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.Resource
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import results.FetchResult
import java.util.Date
import javax.inject.Inject

/**
 * Given a stream of user-entered text, builds the pick-up/drop-off search rows:
 * recent searches, agency addresses and places.
 */
@ScreenScope
class PudoSearchPresenter @Inject constructor(
    /** Constructs a new Fetcher, as according to what type of search we're doing. */
    private val searchFetcherFactory: FetcherFactory,

    // Recent agency addresses are stored in Room
    private val recentSearchAgencyAddressesDao: RecentSearchAgencyAddressesDao,

    // Used for building the rows' icons and texts
    private val colorUtils: ThemeColors,
    private val stringFormatUtils: TextFormatter,
    private val drawableUtils: DrawableUtils,

    // Used for looking up the inset of the icon on the agency address row
    resources: Resources
) : BaseModel() {

    /**
     * Only bindParams sets this, on every branch. Calling observeResults before bindParams throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fetcher: SearchResultsFetcher

    /**
     * True when the service has no regions for the field type being edited,
     * so only agency addresses can be chosen.
     */
    private var agencyOnly: Boolean = false

    /** The type of field to set once the user selects an address row */
    private var addressType: PudoSearchParams.PudoFieldType? = null

    /** The name to use in the Agency Address section header */
    private var serviceName: String? = null

    // Pre-fetched for use during adapter-item creation
    val layerInset: Int = resources.getDimensionPixelSize(R.dimen.v3_dp16)

    /** The IDs of the agency addresses in this service. */
    private var addressIds: List<String> = emptyList()

    /**
     * Arranges the sections: the order is Recents, Agency Addresses, then Places
     */
    private fun FetchResult<*>.typeRank(): Int = when (this) {
        is FetchResult.Loaded -> 0
        is FetchResult.AgencyAddressesState -> 1
        is FetchResult.PlacesState -> 2
        else -> throw IllegalArgumentException(
            "The pudo search screen only supports Recent Addresses, " +
                    "Agency Addresses, and Google Places"
        )
    }

    /**
     * Configures the [fetcher] to search the given service's agency addresses,
     * along with places when the service has regions for the given field type.
     */
    private fun applyService(
        agencyName: String,
        agencyLongName: String,
        service: OnDemandService,
        fieldType: PudoSearchParams.PudoFieldType
    ) {
        // Used for searching regions and for the agency address Fetcher
        val fieldTypes = listOf(fieldType)

        // If there are no regions for this field type, only agency addresses can be chosen
        agencyOnly = service.regionsForFieldTypes(fieldTypes).isEmpty()

        // Cache for later filtering
        addressIds = service.addresses.map { it.addressId }
        // This stays null on the places-only path, so section headers then fall back to their
        // generic strings.
        serviceName = service.name

        // We need this Fetcher in both cases, so pre-build it
        val agencyFetcher = SearchFetcher.FetcherType.AgencyAddresses(
            agencyName,
            agencyLongName,
            service.serviceId,
            fieldTypes,
            agencyOnly
        )

        // Build the complete set of Fetchers we'll use for the duration of the service
        val fetchers = if (agencyOnly) setOf(SearchFetcher.FetcherType.Recents(), agencyFetcher)
        else setOf(
            SearchFetcher.FetcherType.Recents(),
            agencyFetcher,
            SearchFetcher.FetcherType.Places2()
        )
        // Each call replaces the fetcher. Streams already returned by observeResults keep using
        // the old one.
        fetcher = searchFetcherFactory.createFetchers(types = fetchers)
        // This is set only here, so the places-only path never shows the per-field hint row.
        addressType = fieldType
    }

    /**
     * Sets the [fetcher] to search places only.
     */
    private fun applyDefaultFetcher() {
        // agencyOnly, addressIds, serviceName and addressType are left as they were. On a fresh
        // presenter that means false, empty, null and null.
        fetcher = searchFetcherFactory.createFetchers(
            types = setOf(SearchFetcher.FetcherType.Places2())
        )
    }

    /**
     * Creates a row for an agency address, with an icon in the colors
     * of the service that contains it.
     */
    private fun SearchAgencyAddress.toAgencyAddressRow(): AdapterItem {
        // Unpack the agency address
        val address = address

        // The icon is a stack of two icons, drawn atop one another
        val serviceColor = colorUtils.parseColor(service.color)
        // Only the group's primary color is used, for the bottom layer.
        val serviceColors = colorUtils.buildColorGroup(serviceColor)
        val layes =
            arrayOf(
                // The bottom layer, tinted with the primary color of the service's color group
                drawableUtils
                    .wrapDrawable(R.drawable.outline_location_on_24)
                    .tint(serviceColors.primary)
                    .setBounds(R.dimen.v3_dp24)
                    .build(),
                // The top layer, tinted with the service's color
                drawableUtils
                    .wrapDrawable(R.drawable.service_marker_bg)
                    .tint(serviceColor)
                    .setBounds(R.dimen.v3_dp24)
                    .build()
            )

        // Inset the top layer on all sides
        val icon = LayerDrawable(layes).also {
            // Index 1 is the second array element, the service_marker_bg layer. Layer 0 keeps its
            // full bounds, so the outline shows around the inset marker.
            it.setLayerInset(
                1,
                layerInset, // l
                layerInset, // t
                layerInset, // r
                layerInset // b
            )
        }

        // Description built from the agency's long name and the service name
        val description = stringFormatUtils.formatString(
            R.string.searchAdapterRow_agencyAddressCcAgencySpAddressBc,
            agencyLongName,
            service.name
        )

        // agencyName is passed as the row's agencyName. saveRecentAgencyAddress likewise stores
        // the item's agencyName.
        return SearchRowType.SearchAgencyAddressPudoRow(
            agencyName = agencyName,
            service = service,
            address = address,
            addressIcon = icon,
            name = address.name,
            streetAddress = address.address,
            serviceAndAgency = description,
        )
    }

    /**
     * Sorts the raw FetchResults from each type of [SearchFetcher]
     * (Recents, Agency Addresses, Places), and builds rows for each Address/Place
     * within each section (while also taking into account Loading/Error states).
     *
     * @see sortSection
     */
    private fun List<FetchResult<*>>.sortAndFlatten(): List<AdapterItem> =
        sortedWith { a, b -> compareValues(a.typeRank(), b.typeRank()) }
            .map { sortSection(it) }
            .flatMap { it }

    /** Converts a [SearchPlace] into a simple adapter row */
    private fun SearchPlace.toPlaceRow(): AdapterItem =
        SearchRowType.SearchPlaceRow(
            placeId = placeId,
            title = primaryText,
            subtitle = secondaryText,
            iconColor = iconColor
        )

    /**
     * Converts a [FetchResult] into rows according to its results,
     * and the corresponding loading/error-ness.
     *
     * @throws IllegalArgumentException if the result is not one of the supported types.
     */
    private fun sortSection(fetchResult: FetchResult<*>): List<AdapterItem> {
        // Nothing to show while idle or loading
        val resource = fetchResult.resource
        // Idle and Loading sections vanish entirely, header included. This return comes before the
        // type check, so an unsupported result type does not throw while idle or loading.
        if (resource is Resource.Idle || resource is Resource.Loading) return emptyList()

        val items = mutableListOf<AdapterItem>()
        when (fetchResult) {
            is FetchResult.Loaded<*> -> {
                // This is a Recent-type section - filter it by the service's address IDs
                // and the agency-only flag
                val hits = fetchResult.resource.data as List<SearchRecent>?
                val candidateRecents =
                    hits?.filter {
                        // With no else branch, adding a SearchRecent subtype stops this filter and
                        // the row mapping below from compiling.
                        when (it) {
                            // If this is an agency address, keep it only if it belongs to the service
                            is SearchRecent.SearchRecentAgencyAddress ->
                                it.address.address.addressId in addressIds
                            // Places are kept unless the service is agency-only
                            is SearchRecent.SearchRecentPlace -> !agencyOnly
                        }
                    }
                        ?: emptyList()

                // Only add this section if it has rows or the load failed
                val isFailure = resource is Resource.Failure
                // A failed load with zero recents still shows the header followed by an error row.
                // A successful empty load shows nothing.
                if (isFailure || candidateRecents.isNotEmpty()) {
                    // serviceName is non-null only after a RideConfigSource bind.
                    val title = serviceName?.let {
                        stringFormatUtils.formatString(
                            R.string.pudoSearch_recentRowTextSpService,
                            it
                        )
                    } ?: stringFormatUtils.getLocalizedString(R.string.pudoSearch_recentRowText)
                    items += SearchRowType.SearchResultsSectionHeader(title)
                    // Rows keep the order the Recents fetcher returned, minus the filtered
                    // entries.
                    items += candidateRecents.map {
                        when (it) {
                            // Agency addresses get agency address rows
                            is SearchRecent.SearchRecentAgencyAddress ->
                                it.address.toAgencyAddressRow()
                            // Places get simple place rows
                            is SearchRecent.SearchRecentPlace ->
                                it.place.toPlaceRow()
                        }
                    }
                    // And add an error row if the load failed
                    if (isFailure) {
                        items += SearchRowType.ErrorRow(
                            stringFormatUtils.getLocalizedString(
                                R.string.searchResultsFragment_defaultErrorText
                            )
                        )
                    }
                }
            }
            is FetchResult.PlacesState<*> -> {
                // This is a Places-type section - so build the place rows
                val hits = fetchResult.resource.data as List<SearchPlace>? ?: emptyList()

                // This section header is always included
                items += SearchRowType.SearchResultsSectionHeader(
                    stringFormatUtils.getLocalizedString(
                        R.string.searchAdapterRow_placesHeaderPrefix
                    )
                )

                // Add a description row if the search succeeded with zero hits
                if (hits.isEmpty() && resource is Resource.Success) {
                    // On success with zero hits, the hint replaces the rows. On failure with zero
                    // hits, this branch adds nothing and only the error row follows.
                    items.add(
                        SearchRowType.SearchDescriptionRow(R.string.pudoSearchPresenter_resultsInaccurateLabel)
                    )
                } else {
                    items += hits.map { it.toPlaceRow() }
                }
                // And, again, add an error row if the load failed
                if (resource is Resource.Failure) {
                    items += SearchRowType.ErrorRow(
                        stringFormatUtils.getLocalizedString(
                            R.string.searchResultsFragment_defaultErrorText
                        )
                    )
                }
                // Place sections always end with a divider row
                items += SearchRowType.SearchDividerRow()
            }
            is FetchResult.AgencyAddressesState<*> -> {
                // This is an Agency-type section - so build the address rows
                val candidateAddresses =
                    (fetchResult.resource.data as List<SearchAgencyAddress>?
                        ?: emptyList())

                // Build a section with the service's name when possible
                val title = serviceName?.let {
                    stringFormatUtils.formatString(
                        R.string.mobile_v2_servicesAgencyAddresses,
                        it
                    )
                } ?: stringFormatUtils.getLocalizedString(R.string.mobile_v2_servicesAgencyAddressesFallback)

                // For agency-only services, always add the section
                if (agencyOnly) {
                    // An agency-only service has nothing else to pick from, so its header shows
                    // even with zero addresses.
                    items += SearchRowType.SearchResultsSectionHeader(title)
                    addressType?.let {
                        // Hint for the field being edited
                        val resId = when (it) {
                            PudoSearchParams.PudoFieldType.PICKUP -> 2131886814
                            PudoSearchParams.PudoFieldType.DROPOFF -> 2131886813
                        }
                        items.add(SearchRowType.SearchDescriptionRow(resId))
                    }
                    // Either build the address row, or add the "empty" row
                    if (candidateAddresses.isNotEmpty()) {
                        items += candidateAddresses.map { it.toAgencyAddressRow() }
                    } else if (resource is Resource.Success) {
                        // An empty list is told apart by its state. Success shows the no-agency
                        // hint, while Failure skips the hint and gets only the error row.
                        items.add(
                            SearchRowType.SearchDescriptionRow(R.string.mobile_v2_pudoSearchNoAgencyHint)
                        )
                    }
                    // Add an error row if the load failed
                    if (resource is Resource.Failure) {
                        items += SearchRowType.ErrorRow(
                            stringFormatUtils.getLocalizedString(
                                R.string.searchResultsFragment_defaultErrorText
                            )
                        )
                    }
                    // Agency sections end with a separator row
                    items += SearchRowType.SearchSeparatorRow()
                } else {
                    // Otherwise, skip the section when it has no rows and the load didn't fail
                    if (candidateAddresses.isEmpty() && resource !is Resource.Failure) {
                        // This returns the still-empty list, so the section is dropped with no
                        // header and no separator.
                        return items
                    }

                    items += SearchRowType.SearchResultsSectionHeader(title)
                    items += candidateAddresses.map { it.toAgencyAddressRow() }
                    // Add an error row if the load failed
                    if (resource is Resource.Failure) {
                        items += SearchRowType.ErrorRow(
                            stringFormatUtils.getLocalizedString(
                                R.string.searchResultsFragment_defaultErrorText
                            )
                        )
                    }

                    // Agency sections end with a separator row
                    items += SearchRowType.SearchSeparatorRow()
                }
            }
            else -> throw IllegalArgumentException(
                "The pudo search screen only supports Recent Addresses, " +
                        "Agency Addresses, and Google Places"
            )
        }
        return items
    }

    /**
     * Add the selected [SearchAdapter.SearchItem.AddressSuggestionItem] as a recent [RecentSearchAgencyAddress] to the [recentSearchAgencyAddressesDao]
     */
    private fun saveRecentAgencyAddress(item: SearchAdapter.SearchItem.AddressSuggestionItem) {
        // timeAdded is the moment of selection.
        val agencyAddressSearchRecent =
            RecentSearchAgencyAddress(
                addressId = item.address.addressId,
                agencyName = item.agencyName,
                serviceId = item.service.serviceId,
                timeAdded = Date(),
            )
        recentSearchAgencyAddressesDao.addRecentAgencyAddress(agencyAddressSearchRecent)
    }

    /**
     * Given a stream of user-entered text, return a list of agency address and
     * place suggestions
     */
    fun observeResults(text: Observable<String>): Observable<List<AdapterItem>> =
        fetcher.fetch(text)
            .map { results ->
                results.sortAndFlatten()
            }

    /**
     * When the user selects an agency address, saves it as a recent search.
     */
    fun onItemSelected(item: SearchAdapter.SearchItem) {
        when (item) {
            // An agency address: store it as a recent search
            is SearchAdapter.SearchItem.AddressSuggestionItem -> {
                // Place rows and other items are not stored as recents here. Only agency addresses
                // are saved through the DAO.
                saveRecentAgencyAddress(item)
            }

            // Other items need no action here
            else -> {}
        }
    }

    /**
     * Configures the [fetcher] based on the [PudoSearchParams.SearchSource] of the incoming params.
     */
    fun bindParams(params: PudoSearchParams) {
        // From a Trip Options page, or an unknown source, search places only.
        when (val source = params.searchSource) {
            is PudoSearchParams.SearchSource.TripOptionsSource, is PudoSearchParams.SearchSource.UnspecifiedSource ->
                applyDefaultFetcher()
            is PudoSearchParams.SearchSource.RideConfigSource ->
                source.apply {
                    // From the Ride Config page, search the given service for the given field
                    applyService(
                        agencyName,
                        agencyLongName,
                        service,
                        fieldType
                    )
                }
        }
    }
}
