/*
 * Turns dashboard actions into new DashboardState values and derives the display values (tab
 * titles, badge colour, location card text, icon and visibility) from that state. reduce is the
 * single entry point for changes: badge and permission actions set one field, while backstack
 * actions go through reduceBackstack to produce a new tab list. The getters are read-only over
 * state, except resolveSelectedTab, which also writes to OnboardingPreferences. The permission
 * getters read both the stored prompt flag and the live permission check from PermissionHelper, so
 * their result can change between calls even when the state does not.
 */
package com.ixnonia.android.rider.dashboard

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.view.View
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.dashboard.DashboardReducer.BackstackEvent.AddTab
import com.ixnonia.android.rider.dashboard.DashboardReducer.BackstackEvent.ClearBackstack
import com.ixnonia.android.rider.dashboard.DashboardReducer.BackstackEvent.PopBackstack
import com.ixnonia.android.rider.dashboard.DashboardReducer.DashboardAction.SetBackstack
import com.ixnonia.android.rider.dashboard.DashboardReducer.DashboardAction.SetLocationPermissionState
import com.ixnonia.android.rider.dashboard.DashboardReducer.DashboardAction.SetShowMeTabBadge
import com.ixnonia.android.rider.dashboard.DashboardViewModel.DashboardEffect
import com.ixnonia.android.rider.dashboard.DashboardViewModel.DashboardEffect.OPEN_PERMISSIONS
import com.ixnonia.android.rider.dashboard.DashboardViewModel.DashboardEffect.OPEN_SETTINGS
import com.ixnonia.android.rider.dashboard.DashboardViewModel.DashboardEffect.REQUEST_PERMISSION
import com.ixnonia.android.rider.sources.LocationPermissionSource.LocationState
import com.ixnonia.android.rider.sources.LocationPermissionSource.LocationState.DENIED
import com.ixnonia.android.rider.sources.LocationPermissionSource.LocationState.GRANTED_COARSE
import com.ixnonia.android.rider.sources.LocationPermissionSource.LocationState.GRANTED_FINE
import com.ixnonia.android.rider.sources.LocationPermissionSource.LocationState.LOCATION_OFF
import com.ixnonia.android.rider.util.PermissionHelper
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import javax.inject.Inject
import app.onboarding.OnboardingPreferences

class DashboardReducer @Inject constructor(
    private val colorUtils: ThemeColors,
    private val stringFormatUtils: TextFormatter,
    private val preferencesRepository: OnboardingPreferences,
    private val activityCompatWrapper: PermissionHelper
) {

    fun reduce(
        event: DashboardAction,
        state: DashboardState
    ): DashboardState {
        // Every branch writes to this copy rather than to the state that was passed in.
        val new = state.copy()
        // The when covers every DashboardAction subtype; BackstackEvent is itself a
        // DashboardAction, so one branch handles add, pop and clear.
        val backstack = when (event) {
            is BackstackEvent -> reduceBackstack(event, state)
            is SetShowMeTabBadge -> {
                new.showMeTabBadge = event.show
                // Returning early leaves the copied backstack untouched; only the badge flag
                // changes.
                return new
            }
            is SetBackstack -> event.backstack
            is SetLocationPermissionState -> {
                new.locationPermissionState = event.state
                return new
            }
        }

        // Only SetBackstack and BackstackEvent reach this point, and both replace the whole tab
        // list.
        new.backstack = backstack
        return new
    }

    fun reduceBackstack(
        event: BackstackEvent,
        state: DashboardState
    ): List<DashboardTabsView.Tab> {
        // This is whatever list state.backstack holds, of any size.
        val empty = state.backstack
        // PopBackstack on an empty list gives an empty list, because dropLast(1) does not fail on
        // an empty list.
        return when (event) {
            is PopBackstack -> empty.dropLast(1)
            is ClearBackstack -> emptyList()
            is AddTab -> {
                // Only a tab equal to the current top is skipped, so a tab can still appear more
                // than once. For example, [ROUTES, SETTINGS] plus AddTab(SETTINGS) stays as it is,
                // while AddTab(ROUTES) gives [ROUTES, SETTINGS, ROUTES].
                if (empty.lastOrNull() != event.tab) {
                    empty + event.tab
                } else {
                    empty
                }
            }
        }
    }

    fun getMeTabBadgeColor(): Int {
        return colorUtils.getBestTextColor()
    }

    fun getLocationCardVisibility(state: DashboardState): Int {
        // The location card's visibility follows showMeTabBadge, not the permission state.
        return if (state.showMeTabBadge) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getLocationCardButtonText(state: DashboardState): String {
        return stringFormatUtils.stringOf(
            if (state.showMeTabBadge) {
                R.string.open_settings
            } else {
                R.string.me_tab_content_description
            }
        )
    }

    fun getOnDemandTabTitle(): String {
        return stringFormatUtils.formatString(R.string.tab_title, "OnDemand")
    }

    fun getOnDemandTabContentDescription(): String {
        return stringFormatUtils.formatString(R.string.tab_content_description, "OnDemand")
    }

    fun getSelectedTab(state: DashboardState): DashboardTabsView.Tab {
        return resolveSelectedTab(state.backstack)
    }

    fun resolveSelectedTab(backstack: List<DashboardTabsView.Tab>): DashboardTabsView.Tab {
        // An empty backstack falls back to the tab id stored in preferences.
        var selectedTabId = preferencesRepository.getSelectedTab()
        if (backstack.isNotEmpty()) {
            // The last entry of a non-empty backstack decides the result; the elvis fallback only
            // applies if that entry is null.
            selectedTabId = backstack.reversed().firstOrNull()?.resId ?: selectedTabId
            // This stores the newest non-SETTINGS tab, so [ROUTES, SETTINGS] returns SETTINGS but
            // saves ROUTES. Each call to this method or to getSelectedTab can write to
            // preferences.
            backstack.reversed().firstOrNull { tab -> tab != DashboardTabsView.Tab.SETTINGS }
                ?.let { tab ->
                    preferencesRepository.setSelectedTab(tab.resId)
                }
        }

        // An id that fromResId cannot map gives ROUTES.
        return DashboardTabsView.Tab.fromResId(selectedTabId) ?: DashboardTabsView.Tab.ROUTES
    }

    fun isLocationGranted(state: DashboardState): Boolean {
        return state.locationPermissionState == LocationState.GRANTED_FINE
                || state.locationPermissionState == LocationState.GRANTED_COARSE
    }

    fun getPermissionAction(state: DashboardState): DashboardEffect {
        return when (state.locationPermissionState) {
            DENIED -> {
                val shownRequest = preferencesRepository.getHasShownLocationPermissionPrompt()
                val isAllowed = activityCompatWrapper.hasPermission(
                    ACCESS_FINE_LOCATION
                ) || activityCompatWrapper.hasPermission(ACCESS_COARSE_LOCATION)
                // OPEN_PERMISSIONS needs the prompt to have been shown before and neither location
                // permission to be held now; any other mix gives REQUEST_PERMISSION.
                if (shownRequest && !isAllowed) {
                    OPEN_PERMISSIONS
                } else {
                    REQUEST_PERMISSION
                }
            }
            LOCATION_OFF -> OPEN_SETTINGS
            // Granted states also map to REQUEST_PERMISSION.
            GRANTED_COARSE, GRANTED_FINE -> REQUEST_PERMISSION
        }
    }

    fun getDescription(state: DashboardState): String {
        return when (state.locationPermissionState) {
            LOCATION_OFF -> stringFormatUtils.stringOf(
                R.string.dashboard_location_disabled_description,
            )
            GRANTED_FINE, GRANTED_COARSE, DENIED -> {
                val appName = stringFormatUtils.stringOf(R.string.app_name)
                stringFormatUtils.formatString(R.string.dashboard_location_enabled_description, appName)
            }
        }
    }

    fun getCardVisibility(state: DashboardState): Int {
        return when (state.locationPermissionState) {
            // The card is shown for every state other than the two granted ones.
            LOCATION_OFF, DENIED -> View.VISIBLE
            GRANTED_FINE, GRANTED_COARSE -> View.GONE
        }
    }

    fun getIconResId(state: DashboardState): Int {
        return when (state.locationPermissionState) {
            DENIED -> {
                val shownRequest = preferencesRepository.getHasShownLocationPermissionPrompt()
                val isAllowed = activityCompatWrapper.hasPermission(
                    ACCESS_FINE_LOCATION
                ) || activityCompatWrapper.hasPermission(ACCESS_COARSE_LOCATION)
                // This uses the same test as getPermissionAction, so the off icon goes with
                // OPEN_PERMISSIONS in the DENIED case.
                if (shownRequest && !isAllowed) {
                    R.drawable.ic_location_off
                } else {
                    R.drawable.ic_location
                }
            }
            LOCATION_OFF -> R.drawable.ic_location_off
            GRANTED_FINE, GRANTED_COARSE -> R.drawable.ic_location
        }
    }

    fun getTitleResId(state: DashboardState): Int {
        return when (state.locationPermissionState) {
            LOCATION_OFF -> R.string.dashboard_get_full_ixnonia_experience
            GRANTED_FINE, GRANTED_COARSE, DENIED -> R.string.enable
        }
    }

    fun getTitle(state: DashboardState): String {
        return when (state.locationPermissionState) {
            LOCATION_OFF -> {
                val appName = stringFormatUtils.stringOf(R.string.app_name)
                stringFormatUtils.formatString(R.string.dashboard_get_full_ixnonia_experience_format, appName)
            }
            GRANTED_FINE, GRANTED_COARSE, DENIED -> stringFormatUtils.stringOf(R.string.dashboard_enable_location_permission)
        }
    }

    sealed class DashboardAction {

        data class SetBackstack(val backstack: List<DashboardTabsView.Tab>) : DashboardAction()

        data class SetShowMeTabBadge(val show: Boolean) : DashboardAction()

        data class SetLocationPermissionState(val state: LocationState) : DashboardAction()
    }

    /**
     * BackstackEvent groups the three list edits so that reduce can send them all to
     * reduceBackstack.
     */
    sealed class BackstackEvent : DashboardAction() {

        data class AddTab(val tab: DashboardTabsView.Tab) : BackstackEvent() {
            /**
             * The string form uses the label "Add" instead of the class name.
             */
            override fun toString(): String {
                return "Add(tab=$tab)"
            }
        }

        class PopBackstack : BackstackEvent() {
            /**
             * Every PopBackstack instance equals every other, so the event compares by type alone.
             */
            override fun equals(other: Any?): Boolean {
                return other is PopBackstack
            }

            /**
             * Using the class's hash keeps all instances equal in hash, which matches equals.
             */
            override fun hashCode(): Int {
                return PopBackstack::class.java.hashCode()
            }
        }

        class ClearBackstack : BackstackEvent() {
            /**
             * Like PopBackstack, equality here depends only on the type.
             */
            override fun equals(other: Any?): Boolean {
                return other is ClearBackstack
            }

            override fun hashCode(): Int {
                return ClearBackstack::class.java.hashCode()
            }
        }
    }
}
