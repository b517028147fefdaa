package com.ixnonia.android.rider.dashboard;

import navigation.TabNavigator;

/**
 * Only stores the screen. No listener method is overridden in this class.
 */
public final class DashboardScreenCallback implements TabNavigator.Listener {
    public final DashboardTabsView screen;

    public DashboardScreenCallback(DashboardTabsView screen) {
        this.screen = screen;
    }
}
