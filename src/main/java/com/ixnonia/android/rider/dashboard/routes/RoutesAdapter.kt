/*
 * Makes route rows for a RecyclerView through the ItemAdapter base class, which passes its tap
 * subjects into each new holder. toEvent turns a tapped position into the id of that row's route.
 * The @ScreenScope annotation gives one instance per screen scope.
 */
package com.ixnonia.android.rider.dashboard.routes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.AdapterItem
import com.ixnonia.android.rider.base.ItemAdapter
import com.ixnonia.android.rider.util.AnalyticsLogger
import di.ScreenScope
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

@ScreenScope
class RoutesAdapter @Inject constructor(
    private val logger: AnalyticsLogger
) : ItemAdapter<Int>() {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ROUTE = 1
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        tapSubject: PublishSubject<Int>,
        secondaryTapSubject: PublishSubject<Int>
    ): RecyclerView.ViewHolder {
        // The view is inflated with the parent for layout params but not attached to it, because
        // RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_dashboard_routes, parent, false)
        return RouteViewHolder(
            view,
            parent,
            tapSubject,
            secondaryTapSubject
        )
    }

    /**
     * Only positions whose view type is VIEW_TYPE_ROUTE give an event: the route id from the item,
     * which must be a RoutesTabRouteViewModel for the cast to work. Every other view type, such as
     * headers, gives null.
     */
    override fun toEvent(position: Int, items: List<AdapterItem>): Int? {
        return when (getItemViewType(position)) {
            VIEW_TYPE_ROUTE -> {
                (items[position] as RoutesTabRouteViewModel).routeId
            }

            else -> {
                null
            }
        }
    }
}
