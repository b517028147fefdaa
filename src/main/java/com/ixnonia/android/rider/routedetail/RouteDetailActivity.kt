/*
 * Hosts the route detail screen. It receives its presenter by injection and returns it to the base
 * activity through createPresenter. On creation it reads the launch extras and picks the
 * presenter's first call from them.
 */
package com.ixnonia.android.rider.routedetail

import android.os.Bundle
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.sources.StopSelectionSource.StopIdAndName
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class RouteDetailActivity @Inject constructor() : PresenterActivity() {

    @Inject
    lateinit var presenter: RouteDetailPresenter

    override fun createPresenter(): BasePresenter2<RouteDetailModel, RouteDetailView> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if (bundle == null) {
            throw IllegalArgumentException("No data was passed to Route Details, cannot initialize.")
        }
        // The int extra defaults to -1 when missing, so -1 is treated as "no route"; a missing
        // bundle or route id throws instead of starting the screen.
        val routeId = bundle.getInt(ROUTE_ID_EXTRA, -1)
        if (routeId == -1) {
            throw IllegalArgumentException("You must provide a route id to launch Route Details.")
        }
        presenter.onZoomChanged(routeId)
        val stopIdAndName =
            bundle.getParcelable<StopIdAndName>(STOP_ID_AND_NAME_EXTRA)
        // A stop equal to EMPTY_STOP_ID_AND_NAME counts as no stop, so the presenter refreshes
        // instead of selecting it.
        if (stopIdAndName != null && stopIdAndName != EMPTY_STOP_ID_AND_NAME) {
            presenter.onStopSelected(stopIdAndName)
        } else {
            presenter.onRefresh()
        }
    }

    companion object {
        /**
         * Marker for "no stop selected", compared against the parcelled extra in onCreate.
         */
        val EMPTY_STOP_ID_AND_NAME = StopIdAndName(-1, -1, "")
        const val ROUTE_ID_EXTRA = "route_id"
        const val STOP_ID_AND_NAME_EXTRA = "stop_id_and_name"
    }
}
