/*
 * Orders FixedRouteServiceAlert objects by delegating to
 * RouteDetailViewStateMapper.comparePriorityAndStart. It is a raw Comparator, so any other element
 * type throws ClassCastException.
 */
package com.ixnonia.android.rider.routedetail;

import com.ixnonia.android.rider.data.ServiceAnnouncement;

import java.util.Comparator;

public final class ServiceAlertComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return RouteDetailViewStateMapper.comparePriorityAndStart((ServiceAnnouncement.FixedRouteServiceAlert) first, (ServiceAnnouncement.FixedRouteServiceAlert) second);
    }
}
