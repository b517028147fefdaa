/*
 * Navigation bar item-selection listener that keeps a public, final reference to the
 * DashboardTabsView it was created with.
 */
package com.ixnonia.android.rider.dashboard;

import com.google.android.material.navigation.NavigationBarView;

public final class DashboardScreenCallback implements NavigationBarView.OnItemSelectedListener {
    public final DashboardTabsView screen;

    public DashboardScreenCallback(DashboardTabsView screen) {
        this.screen = screen;
    }
}
