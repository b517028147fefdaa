/*
 * Turns rows of the search list into typed search events. createViewHolder leaves building each
 * row's view to SearchRowType and gives it only the primary tap subject. toEvent reads the
 * AdapterItem at a tapped index and copies that row's data into the matching SearchItem subclass,
 * returning null for row types it does not list.
 */
package com.ixnonia.android.rider.searchadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandDetails
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandService
import com.ixnonia.android.rider.base.AdapterItem
import com.ixnonia.android.rider.base.ItemAdapter
import com.ixnonia.android.rider.routedetail.RouteDetailLaunchInfo
import di.ScreenScope
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

@ScreenScope
class SearchAdapter @Inject constructor() : ItemAdapter<SearchAdapter.SearchItem>() {

    /**
     * Sealed, so a Kotlin when over SearchItem can cover every subclass without an else branch.
     */
    sealed class SearchItem {

        /**
         * A route search suggestion row
         */
        data class RouteSuggestionItem(
            val routeDetailLaunchInfoSuccess: RouteDetailLaunchInfo.Success
        ) : SearchItem()

        /**
         * A placeholder row
         */
        class PlaceholderSuggestionItem : SearchItem() {

            /**
             * The class has no fields, so any two instances are equal; a new placeholder built by
             * toEvent matches any earlier one.
             */
            override fun equals(other: Any?): Boolean {
                return other != null && other is PlaceholderSuggestionItem
            }

            /**
             * Every instance shares the class object's hash, which keeps hashCode consistent with
             * equals.
             */
            override fun hashCode(): Int {
                return PlaceholderSuggestionItem::class.java.hashCode()
            }
        }

        /**
         * A place suggestion identified by its place ID
         */
        data class PlaceSuggestionItem(
            val name: String,
            val placeId: String
        ) : SearchItem()

        /**
         * An agency address suggestion
         */
        data class AddressSuggestionItem(
            var agencyName: String,
            var service: OnDemandService,
            val address: AgencyAddress
        ) : SearchItem()

        /**
         * An on-demand service search result
         */
        data class ServiceSuggestionItem(
            val details: OnDemandDetails
        ) : SearchItem()
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        tapSubject: PublishSubject<Int>,
        secondaryTapSubject: PublishSubject<Int>
    ): RecyclerView.ViewHolder {
        // secondaryTapSubject is not passed on, so the holders built here report only primary
        // taps.
        return SearchRowType.createViewHolder(parent, viewType, tapSubject)
    }

    /**
     * An index outside items throws IndexOutOfBoundsException from the list lookup before any row
     * type is checked.
     */
    override fun toEvent(index: Int, items: List<AdapterItem>): SearchItem? {
        return when(val item = items[index]) {
            is SearchRowType.SearchRouteRow -> SearchItem.RouteSuggestionItem(
                routeDetailLaunchInfoSuccess = item.routeDetailLaunchInfoSuccess
            )
            is SearchRowType.SearchSpacerRow -> SearchItem.PlaceholderSuggestionItem()
            is SearchRowType.SearchPlaceRow -> SearchItem.PlaceSuggestionItem(
                name = item.title.toString(),
                placeId = item.placeId
            )
            is SearchRowType.SearchAgencyAddressPudoRow -> SearchItem.AddressSuggestionItem(
                agencyName = item.agencyName,
                service = item.service,
                address = item.address
            )
            is SearchRowType.SearchAgencyAddressSearchRow -> SearchItem.AddressSuggestionItem(
                agencyName = item.agencyName,
                service = item.service,
                address = item.address
            )
            is SearchRowType.SearchServiceRow -> SearchItem.ServiceSuggestionItem(
                details = item.details
            )
            else -> null
        }
    }
}
