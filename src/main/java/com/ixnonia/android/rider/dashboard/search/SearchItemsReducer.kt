/*
 * Turns search events into new search state, and turns that state into a flat list of adapter rows
 * for the search screen. reduce applies one event to a copy of the state. buildItems picks the
 * fetched results that fit the selected tab and query, orders them by a fixed section rank and
 * expands each one through sectionItems. sectionItems relies on the small row builders routeItem,
 * placeItem, agencyAddressItem and serviceItem. createDetailsFetcher builds the fetcher set for a
 * list of on-demand services.
 */
package com.ixnonia.android.rider.dashboard.search

import android.content.res.Resources
import android.graphics.drawable.LayerDrawable
import android.view.View
import com.ixnonia.android.rider.AppConfig
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandDetails
import com.ixnonia.android.rider.base.AdapterItem
import com.ixnonia.android.rider.data.SearchAgencyAddress
import com.ixnonia.android.rider.data.SearchPlace
import com.ixnonia.android.rider.data.SearchRecent
import com.ixnonia.android.rider.data.SearchRoute
import com.ixnonia.android.rider.pudosearch.PudoSearchParams
import com.ixnonia.android.rider.routedetail.RouteDetailLaunchInfo
import com.ixnonia.android.rider.searchadapter.SearchRowType
import com.ixnonia.android.rider.searchfetchers.fetchers.FetcherFactory
import com.ixnonia.android.rider.searchfetchers.fetchers.SearchFetcher
import com.ixnonia.android.rider.searchfetchers.fetchers.SearchResultsFetcher
import com.ixnonia.android.rider.util.DrawableUtils
import com.ixnonia.android.rider.util.Resource
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import results.FetchResult
import javax.inject.Inject

/**
 * Every field is a val set at construction, so each method's output depends only on its arguments
 * and on the strings and inset read here.
 */
@ScreenScope
class SearchItemsReducer @Inject constructor(
    private val searchFetcherFactory: FetcherFactory,
    private val stringFormatUtils: TextFormatter,
    private val colorUtils: ThemeColors,
    private val drawableUtils: DrawableUtils,
    resources: Resources
) {
    /**
     * Section header titles are resolved once at construction and reused on every build.
     */
    private val recentsSectionTitle = stringFormatUtils.stringOf(R.string.search_section_title_recents)
    private val nearbyRoutesSectionTitle = stringFormatUtils.stringOf(R.string.sidebar_nearby_routes)
    private val agencyAddressesSectionTitle = stringFormatUtils.stringOf(R.string.search_header_agency_addresses)
    private val servicesSectionTitle = stringFormatUtils.stringOf(R.string.search_header_on_demand_services)

    /**
     * Pixel inset applied on all four sides of the foreground layer in the agency address and
     * service icons, so the glyph sits inside its tinted background.
     */
    private val layerInset = resources.getDimensionPixelSize(R.dimen.icon_radius)

    /**
     * Any non-empty query shows the empty state, even a lone space, since isEmpty does not trim.
     */
    fun emptyStateVisibility(state: SearchState): Int {
        return if (state.query.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Each event sets one field on the copy, and the other fields carry over as copy returns them.
     */
    fun reduce(event: SearchEvent, state: SearchState): SearchState {
        return state.copy().apply {
            when (event) {
                is SearchEvent.SetFetcherResults -> fetchedResults = event.fetcherResults
                is SearchEvent.SetSelectedTab -> selectedTab = event.selectedTab
                is SearchEvent.SetQuery -> query = event.query
            }
        }
    }

    /**
     * With an empty query on ADDRESSES, recents (Loaded) and agency addresses are kept. Typing
     * "main" there keeps places, agency addresses and services and drops recents. On ROUTES, an
     * empty query keeps only nearby routes, while a non-empty query keeps searched routes and
     * services.
     */
    fun buildItems(state: SearchState): List<AdapterItem> {
        return state.fetchedResults
            .filter {
                when (state.selectedTab) {
                    SearchView.SearchTab.ADDRESSES -> {
                        (it is FetchResult.PlacesState && state.query.isNotEmpty()) ||
                            it is FetchResult.AgencyAddressesState ||
                            (it is FetchResult.Loaded && state.query.isEmpty()) ||
                            (it is FetchResult.ServicesState && state.query.isNotEmpty())
                    }
                    SearchView.SearchTab.ROUTES -> {
                        (it is FetchResult.RoutesState && state.query.isEmpty()) ||
                            (state.query.isNotEmpty() && (it is FetchResult.SearchRoutesState || it is FetchResult.ServicesState))
                    }
                }
            }
            .let { fetchResults ->
                // A single loading row is shown while any route section is still loading
                val loadingRows: List<AdapterItem> = if (
                    fetchResults.any {
                        (it is FetchResult.RoutesState || it is FetchResult.SearchRoutesState) &&
                            it.resource is Resource.Loading
                    }
                ) {
                    // The loading row is put before every section, so it stays the first row even
                    // when other sections already show content.
                    listOf(SearchRowType.LoadingIndicatorRow(stringFormatUtils.stringOf(R.string.loading)))
                } else {
                    emptyList()
                }
                // Ranks differ per result type, so sections always appear as recents, nearby
                // routes, places, agency addresses, searched routes, services. Two results of the
                // same type keep their input order because the sort is stable.
                loadingRows + fetchResults.sortedWith(compareBy { it.sortRank })
                    .flatMap { sectionItems(it) }
            }
    }

    // Order in which the sections are listed
    private val FetchResult<*>.sortRank: Int
        get() = when (this) {
            is FetchResult.Loaded -> 0
            is FetchResult.RoutesState -> 1
            is FetchResult.PlacesState -> 2
            is FetchResult.AgencyAddressesState -> 3
            is FetchResult.SearchRoutesState -> 4
            is FetchResult.ServicesState -> 5
        }

    /**
     * Idle results and Loading without data give no rows at all. Loading with earlier data still
     * renders that data. Failure appends an error row after any content.
     */
    private fun sectionItems(result: FetchResult<*>): List<AdapterItem> {
        val state = result.resource

        if (state is Resource.Idle || (state is Resource.Loading && state.data == null)) {
            return emptyList()
        }

        val rows = mutableListOf<AdapterItem>()

        when (result) {
            is FetchResult.Loaded -> {
                // Null data is treated as an empty list through orEmpty.
                val contents = (state.data as List<SearchRecent>?).orEmpty()
                // A failed fetch still gets the header so the error row below has a heading. A
                // successful empty result yields no rows at all.
                if (contents.isNotEmpty() || state is Resource.Failure) {
                    rows.add(SearchRowType.SearchResultsSectionHeader(recentsSectionTitle))

                    contents.mapTo(rows) {
                        when (it) {
                            is SearchRecent.SearchRecentPlace -> placeItem(it.place)
                            is SearchRecent.SearchRecentAgencyAddress -> agencyAddressItem(it.address)
                        }
                    }
                }
            }
            is FetchResult.PlacesState -> {
                val contents = (state.data as List<SearchPlace>?).orEmpty()
                // Only a successful empty result shows the no-results text. Loading with an empty
                // list, or a failure, takes the else branch and emits just the footer, plus the
                // error row on failure.
                if (contents.isEmpty() && state is Resource.Success) {
                    val message = R.string.search_description_no_results
                    rows.add(SearchRowType.SearchDescriptionRow(message))
                } else {
                    rows.add(SearchRowType.SearchFooterRow())
                    rows.addAll(contents.map { placeItem(it) })
                }
            }
            is FetchResult.RoutesState -> {
                val contents = (state.data as List<SearchRoute>?).orEmpty()

                // Unlike the other sections, the nearby routes header is added in every non-idle
                // case, including empty and failed results.
                rows.add(SearchRowType.SearchResultsSectionHeader(nearbyRoutesSectionTitle))

                if (contents.isEmpty() && state is Resource.Success) {
                    val message = R.string.search_description_no_nearby_routes
                    rows.add(SearchRowType.SearchDescriptionRow(message))
                } else {
                    rows.addAll(contents.map { routeItem(it) })
                }
            }
            is FetchResult.SearchRoutesState -> {
                // A null region list counts as zero regions. The spacer is therefore shown unless
                // exactly one region is configured or the fetch failed; with two regions it is
                // shown, with one it is not.
                val supportedRegions = AppConfig.SUPPORTED_REGIONS ?: emptyArray()
                if (state !is Resource.Failure && supportedRegions.size != 1) {
                    rows.add(SearchRowType.SearchSpacerRow())
                }
                val contents = (state.data as List<SearchRoute>?).orEmpty()
                contents.mapTo(rows) {
                    routeItem(it)
                }
            }
            is FetchResult.AgencyAddressesState -> {
                val contents = (state.data as List<SearchAgencyAddress>?).orEmpty()
                // Same rule as recents: the header appears only when there is content or a
                // failure.
                if (contents.isNotEmpty() || state is Resource.Failure) {
                    rows.add(SearchRowType.SearchResultsSectionHeader(agencyAddressesSectionTitle))
                    rows.addAll(contents.map { agencyAddressItem(it) })
                }
            }
            is FetchResult.ServicesState -> {
                val contents = (state.data as List<OnDemandDetails>?).orEmpty()
                // Same rule again for on-demand services: header only with content or on failure.
                if (contents.isNotEmpty() || state is Resource.Failure) {
                    rows.add(SearchRowType.SearchResultsSectionHeader(servicesSectionTitle))
                    rows.addAll(contents.map { serviceItem(it) })
                }
            }
        }

        if (state is Resource.Failure) {
            rows.add(SearchRowType.ErrorRow(stringFormatUtils.stringOf(R.string.search_error_message)))
        }

        // A successful places result with three places gives footer, three place rows and a
        // divider. Recents and both route sections get no trailing row.
        if (rows.isNotEmpty()) {
            when (result) {
                is FetchResult.PlacesState -> rows.add(SearchRowType.SearchDividerRow())
                is FetchResult.AgencyAddressesState,
                is FetchResult.ServicesState -> rows.add(SearchRowType.SearchSeparatorRow())
                else -> Unit
            }
        }
        return rows
    }

    /**
     * routeId feeds both the row and its launch info. The short name's text uses the contrasting
     * color over the route color.
     */
    private fun routeItem(route: SearchRoute) = SearchRowType.SearchRouteRow(
        routeId = route.routeId,
        shortName = route.shortName,
        shortNameTextColor = route.contrastingColor,
        shortNameBackgroundColor = route.color,
        longName = route.longName,
        agencyLongName = route.agencyLongName,
        routeDetailLaunchInfoSuccess = RouteDetailLaunchInfo.Success(route.routeId),
    )

    private fun placeItem(place: SearchPlace) = SearchRowType.SearchPlaceRow(
        placeId = place.placeId,
        title = place.primaryText,
        subtitle = place.secondaryText,
        iconColor = place.iconColor,
    )

    /**
     * The icon is a two-layer LayerDrawable. The background is tinted with the primary of the
     * color group built from the service color, and the transit glyph is tinted with the parsed
     * base color itself.
     */
    private fun agencyAddressItem(address: SearchAgencyAddress): SearchRowType.SearchAgencyAddressSearchRow {
        val agencyAddress = address.address
        val baseColor = colorUtils.parseColor(address.service.color)
        val primary = colorUtils.buildColorGroup(baseColor).primary

        val backgroundDrawable = drawableUtils
            .wrapDrawable(R.drawable.vd_search_transit_icon_bg)
            .tint(primary)
            .setBounds(R.dimen.adapter_icon_size)
            .build()

        val transitDrawable = drawableUtils
            .wrapDrawable(R.drawable.vd_search_transit_icon)
            .tint(baseColor)
            .setBounds(R.dimen.adapter_icon_size)
            .build()

        return SearchRowType.SearchAgencyAddressSearchRow(
            agencyName = address.agencyName,
            service = address.service,
            address = agencyAddress,
            addressIcon = LayerDrawable(arrayOf(backgroundDrawable, transitDrawable)).apply {
                // Index 1 is transitDrawable, the second array entry, so only the glyph is inset
                // and the background fills the full bounds.
                setLayerInset(1, layerInset, layerInset, layerInset, layerInset)
            },
            name = agencyAddress.name,
            streetAddress = agencyAddress.address,
            serviceAndAgency = stringFormatUtils.formatString(
                R.string.search_row_agency_header,
                address.agencyLongName,
                address.service.name
            )
        )
    }

    /**
     * Builds the icon the same way as agencyAddressItem but with the service glyph. The row keeps
     * the whole details object along with the names.
     */
    private fun serviceItem(items: OnDemandDetails): SearchRowType.SearchServiceRow {
        val baseColor = colorUtils.parseColor(items.service.color)
        val primary = colorUtils.buildColorGroup(baseColor).primary

        val backgroundDrawable = drawableUtils
            .wrapDrawable(R.drawable.vd_search_transit_icon_bg)
            .tint(primary)
            .setBounds(R.dimen.adapter_icon_size)
            .build()

        val serviceDrawable = drawableUtils
            .wrapDrawable(R.drawable.vd_search_service_icon)
            .tint(baseColor)
            .setBounds(R.dimen.adapter_icon_size)
            .build()

        return SearchRowType.SearchServiceRow(
            details = items,
            serviceName = items.service.name,
            agencyName = items.agency.longName,
            icon = LayerDrawable(arrayOf(backgroundDrawable, serviceDrawable)).apply {
                setLayerInset(1, layerInset, layerInset, layerInset, layerInset)
            },
        )
    }

    fun createDetailsFetcher(details: List<OnDemandDetails>): SearchResultsFetcher {
        // Nearby routes and routes, plus the on-demand services and the addresses of the given services
        val agencyAddresses = details.map {
            // One agency address fetcher per given service, searching both pickup and dropoff
            // fields, with showAllAddressesWhenQueryIsEmpty set to false.
            SearchFetcher.FetcherType.AgencyAddresses(
                agencyName = it.agency.name,
                agencyLongName = it.agency.longName,
                serviceId = it.service.serviceId,
                fieldTypes = listOf(PudoSearchParams.PudoFieldType.PICKUP, PudoSearchParams.PudoFieldType.DROPOFF),
                showAllAddressesWhenQueryIsEmpty = false,
            )
        }
        // The explicit type on the first setOf makes the union a set of the common FetcherType.
        // With an empty details list, CombinedAgencyAddresses gets an empty list while nearby
        // stops, routes and current location are still requested.
        return searchFetcherFactory.createFetchers(
            setOf<SearchFetcher.FetcherType>(SearchFetcher.FetcherType.NearbyStops(), SearchFetcher.FetcherType.Routes()) +
                setOf(SearchFetcher.FetcherType.CurrentLocation(), SearchFetcher.FetcherType.CombinedAgencyAddresses(agencyAddresses))
        )
    }

    fun getTabTitle(state: SearchState): String {
        // The title comes from the string resource tied to the selected tab.
        return stringFormatUtils.stringOf(state.selectedTab.titleRes)
    }

    /**
     * Events consumed by reduce, each of which replaces one SearchState field.
     */
    sealed class SearchEvent {
        data class SetSelectedTab(var selectedTab: SearchView.SearchTab) : SearchEvent()

        data class SetQuery(var query: String) : SearchEvent()

        data class SetFetcherResults(
            var fetcherResults: List<FetchResult<*>>
        ) : SearchEvent()
    }
}
