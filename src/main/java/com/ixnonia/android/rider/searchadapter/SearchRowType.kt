/*
 * Defines the integer view types for a search results list, a factory that turns each type into an
 * inflated layout and view holder, and the row items that fill those holders. An adapter would
 * read a row's viewType, pass it to createViewHolder, then hand the resulting holder back to that
 * row's bind. Each bind casts the holder to one concrete class, so a row's viewType and the
 * factory branch for that number must stay paired. Holders built with tapSubject all receive the
 * same PublishSubject<Int> passed in by the caller. Rows without data compare equal by class
 * alone.
 */
package com.ixnonia.android.rider.searchadapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import app.viewholders.EmptyViewHolder
import app.viewholders.ImageAndLabelsViewHolder
import app.viewholders.TintedImageViewHolder
import app.viewholders.TitleViewHolder
import com.ixnonia.android.rider.api.ixnonia.response.AgencyAddress
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandDetails
import com.ixnonia.android.rider.api.ixnonia.response.OnDemandService
import com.ixnonia.android.rider.base.AdapterItem
import com.ixnonia.android.rider.base.TapViewHolder
import com.ixnonia.android.rider.routedetail.RouteDetailLaunchInfo
import io.reactivex.rxjava3.subjects.PublishSubject

class SearchRowType {

    companion object {

        const val VIEW_TYPE_ERROR: Int = 0
        const val VIEW_TYPE_LOADING: Int = 1
        const val VIEW_TYPE_DIVIDER: Int = 2
        const val VIEW_TYPE_PUDO_ADDRESS: Int = 3
        const val VIEW_TYPE_SEARCH_ADDRESS: Int = 4
        const val VIEW_TYPE_DESCRIPTION: Int = 5
        const val VIEW_TYPE_FOOTER: Int = 6
        const val VIEW_TYPE_PLACE: Int = 7
        const val VIEW_TYPE_SEPARATOR: Int = 8
        const val VIEW_TYPE_SECTION_HEADER: Int = 9
        const val VIEW_TYPE_ROUTE: Int = 10
        const val VIEW_TYPE_SERVICE: Int = 11
        const val VIEW_TYPE_UNKNOWN: Int = 12

        // Creates the view holder matching a row's viewType.
        fun createViewHolder(parent: ViewGroup, viewType: Int, tapSubject: PublishSubject<Int>): RecyclerView.ViewHolder {
            // Any viewType outside 0 to 12 reaches the else branch and throws
            // IllegalStateException, so a new row type needs both a constant and a branch here.
            return when (viewType) {
                VIEW_TYPE_ERROR -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_title, parent, false)
                    TitleViewHolder(view)
                }
                VIEW_TYPE_LOADING -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_suggestion_place, parent, false)
                    // The root view's id is overwritten after inflation. Types 1, 6 and 9 inflate
                    // the same item_search_suggestion_place layout but each assigns a different
                    // root id.
                    view.id = R.id.item_tintedimage_image
                    TintedImageViewHolder(view, parent, tapSubject)
                }
                VIEW_TYPE_DIVIDER -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_divider, parent, false)
                    EmptyViewHolder(view)
                }
                VIEW_TYPE_PUDO_ADDRESS -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_pudo_address_search_result, parent, false)
                    EmptyViewHolder(view)
                }
                VIEW_TYPE_SEARCH_ADDRESS -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_search_result, parent, false)
                    view.id = R.id.view_searchresult_long_name
                    SearchResultViewHolder(view, parent, tapSubject)
                }
                VIEW_TYPE_DESCRIPTION -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_description_result, parent, false)
                    TapViewHolder(view, parent, tapSubject)
                }
                VIEW_TYPE_FOOTER -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_suggestion_place, parent, false)
                    view.id = R.id.item_tintedimage_label
                    TintedImageViewHolder(view, parent, tapSubject)
                }
                VIEW_TYPE_PLACE -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_location, parent, false)
                    view.id = R.id.item_tintedimage_label
                    ImageAndLabelsViewHolder(view, parent, tapSubject)
                }
                VIEW_TYPE_SEPARATOR -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_ixnonia_suggestion_separator, parent, false)
                    EmptyViewHolder(view)
                }
                VIEW_TYPE_SECTION_HEADER -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_suggestion_place, parent, false)
                    view.id = R.id.view_section_header_title
                    TintedImageViewHolder(view, parent, tapSubject)
                }
                VIEW_TYPE_ROUTE -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_routes_footer, parent, false)
                    EmptyViewHolder(view)
                }
                VIEW_TYPE_SERVICE -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading_indicator, parent, false)
                    // The unqualified TextViewHolder is not imported, so it resolves within this
                    // package rather than to app.viewholders.TextViewHolder. LoadingIndicatorRow
                    // casts to this same unqualified class.
                    TextViewHolder(view)
                }
                VIEW_TYPE_UNKNOWN -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_error_error, parent, false)
                    // The fully qualified holder here is the one ErrorRow casts to. Keep the
                    // qualification, because the short name already refers to this package's
                    // class.
                    app.viewholders.TextViewHolder(view)
                }
                else -> throw IllegalStateException("unexpected viewType")
            }
        }
    }

    class SearchSpacerRow : AdapterItem {

        /**
         * Spacer rows get a TapViewHolder over the description layout. Their bind leaves the view
         * untouched.
         */
        override val viewType: Int = VIEW_TYPE_DESCRIPTION

        override fun bind(viewHolder: RecyclerView.ViewHolder) = Unit

        /**
         * Any two SearchSpacerRow instances are equal, and all of them hash to 5. A list
         * comparison therefore treats every spacer as the same item.
         */
        override fun equals(other: Any?): Boolean = other != null && other is SearchSpacerRow

        override fun hashCode(): Int = viewType

    }

    /**
     * As a data class, two rows are equal exactly when their textResId matches.
     */
    data class SearchDescriptionRow(@StringRes private val textResId: Int) : AdapterItem {

        override val viewType: Int = VIEW_TYPE_PUDO_ADDRESS

        /**
         * The factory gives type 3 an EmptyViewHolder, and this cast needs that holder's root view
         * to be a TextView. Any other root throws ClassCastException when the row binds.
         */
        override fun bind(viewHolder: RecyclerView.ViewHolder) = (viewHolder.itemView as TextView).setText(textResId)

    }

    class SearchDividerRow : AdapterItem {

        override val viewType: Int = VIEW_TYPE_DIVIDER

        override fun bind(viewHolder: RecyclerView.ViewHolder) = Unit

        override fun equals(other: Any?): Boolean = other != null && other is SearchDividerRow

        override fun hashCode(): Int = viewType

    }

    /**
     * routeId and routeDetailLaunchInfoSuccess are never bound to the view. They still take part
     * in equals and hashCode, so two routes with identical text but different ids compare unequal.
     */
    data class SearchRouteRow(
            val routeId: Int,
            val shortName: String,
            @ColorInt val shortNameTextColor: Int,
            @ColorInt val shortNameBackgroundColor: Int,
            val longName: String,
            val agencyLongName: String,
            val routeDetailLaunchInfoSuccess: RouteDetailLaunchInfo.Success
    ) : AdapterItem {

        override val viewType: Int = VIEW_TYPE_SEARCH_ADDRESS

        override fun bind(viewHolder: RecyclerView.ViewHolder) {
            // The holder must be the SearchResultViewHolder that the factory creates for type 4;
            // any other holder makes this cast throw.
            with(viewHolder as SearchResultViewHolder) {
                bindShortName(shortName, shortNameTextColor, shortNameBackgroundColor)
                bindLongName(longName)
                bindAgencyName(agencyLongName)
            }
        }

    }

    /**
     * placeId is carried only for identity and equality and is never shown. iconColor is a packed
     * ARGB int passed straight to setImageTint.
     */
    data class SearchPlaceRow(
            val placeId: String,
            val title: CharSequence,
            val subtitle: CharSequence,
            @ColorInt val iconColor: Int
    ) : AdapterItem {

        override val viewType: Int = VIEW_TYPE_LOADING

        override fun bind(viewHolder: RecyclerView.ViewHolder) {
            with(viewHolder as TintedImageViewHolder) {
                setPrimaryText(title)
                setSecondaryText(subtitle)
                setImageTint(iconColor)
            }
        }

    }

    /**
     * service is a var and is part of the generated equals and hashCode. Reassigning it changes
     * both, so the row compares differently afterwards. agencyName and address are held but never
     * bound.
     */
    data class SearchAgencyAddressSearchRow(
            val agencyName: String,
            var service: OnDemandService,
            val address: AgencyAddress,
            val addressIcon: Drawable,
            val name: CharSequence,
            val streetAddress: CharSequence,
            val serviceAndAgency: CharSequence
    ) : AdapterItem {

        override val viewType: Int = VIEW_TYPE_PLACE

        override fun bind(viewHolder: RecyclerView.ViewHolder) {
            with(viewHolder as ImageAndLabelsViewHolder) {
                setImage(addressIcon)
                setPrimaryText(name)
                setSecondaryText(streetAddress)
                setTertiaryText(serviceAndAgency)
            }
        }

    }

    /**
     * This row has the same fields as SearchAgencyAddressSearchRow but binds through a
     * TintedImageViewHolder and leaves serviceAndAgency unshown. The two are separate classes, so
     * they are never equal even with identical values.
     */
    data class SearchAgencyAddressPudoRow(
            val agencyName: String,
            var service: OnDemandService,
            val address: AgencyAddress,
            val addressIcon: Drawable,
            val name: CharSequence,
            val streetAddress: CharSequence,
            val serviceAndAgency: CharSequence
    ) : AdapterItem {

        override val viewType: Int = VIEW_TYPE_FOOTER

        override fun bind(viewHolder: RecyclerView.ViewHolder) {
            with(viewHolder as TintedImageViewHolder) {
                setImage(addressIcon)
                setPrimaryText(name)
                setSecondaryText(streetAddress)
            }
        }

    }

    /**
     * Like the spacer, any two footers are equal. Their hash is their viewType, which here is 10.
     */
    class SearchFooterRow : AdapterItem {

        override val viewType: Int = VIEW_TYPE_ROUTE

        override fun bind(viewHolder: RecyclerView.ViewHolder) = Unit

        override fun equals(other: Any?): Boolean = other != null && other is SearchFooterRow

        override fun hashCode(): Int = viewType

    }

    /**
     * Any two separators are equal and hash to 8, so only their position distinguishes them.
     */
    class SearchSeparatorRow : AdapterItem {

        override val viewType: Int = VIEW_TYPE_SEPARATOR

        override fun bind(viewHolder: RecyclerView.ViewHolder) = Unit

        override fun equals(other: Any?): Boolean = other != null && other is SearchSeparatorRow

        override fun hashCode(): Int = viewType

    }

    /**
     * details is never bound but still counts toward equality.
     */
    data class SearchServiceRow(
            val details: OnDemandDetails,
            val serviceName: String,
            val agencyName: String,
            val icon: Drawable
    ) : AdapterItem {

        /**
         * Type 9 shares the suggestion layout and TintedImageViewHolder with types 1 and 6. Only
         * the root id differs between them.
         */
        override val viewType: Int = VIEW_TYPE_SECTION_HEADER

        override fun bind(viewHolder: RecyclerView.ViewHolder) {
            with(viewHolder as TintedImageViewHolder) {
                setPrimaryText(serviceName)
                setSecondaryText(agencyName)
                setImage(icon)
            }
        }

    }

    /**
     * The text is written through bindText on this package's TextViewHolder, which the factory
     * creates for type 11.
     */
    data class LoadingIndicatorRow(val text: String) : AdapterItem {

        override val viewType: Int = VIEW_TYPE_SERVICE

        override fun bind(viewHolder: RecyclerView.ViewHolder) = (viewHolder as TextViewHolder).bindText(text)

    }

    /**
     * This row must be bound to the app.viewholders TextViewHolder created for type 12, which
     * exposes setText rather than bindText.
     */
    data class ErrorRow(val text: String) : AdapterItem {

        override val viewType: Int = VIEW_TYPE_UNKNOWN

        override fun bind(viewHolder: RecyclerView.ViewHolder) = (viewHolder as app.viewholders.TextViewHolder).setText(text)

    }

    data class SearchResultsSectionHeader(val title: String) : AdapterItem {

        /**
         * viewType is declared in the body, not the constructor, so the data class equality
         * compares only title. Nothing in the class assigns it, so it stays 0.
         */
        override var viewType: Int = VIEW_TYPE_ERROR
            private set

        override fun bind(viewHolder: RecyclerView.ViewHolder) =
                with(viewHolder as TitleViewHolder) {
                    // Inside with, the holder is the innermost receiver. The qualified label makes
                    // sure this row's title is used even if the holder has a member of the same
                    // name.
                    setTitle(this@SearchResultsSectionHeader.title)
                    // The divider is hidden on every bind, so a recycled TitleViewHolder never
                    // keeps a divider from an earlier row.
                    setDividerVisible(false)
                }

    }

}
