/*
 * Sends analytics events to Firebase Analytics, with event and parameter names kept as
 * string-backed enums so callers pass constants instead of raw strings. A caller picks an
 * AnalyticsEvent and may build a Bundle whose keys come from AnalyticsParam.paramName. logEvent
 * forwards the event's eventName and that bundle unchanged. The class holds no state, so every
 * injected instance behaves the same.
 */
package com.ixnonia.android.rider.util

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import javax.inject.Inject

class AnalyticsLogger @Inject constructor() {

    /**
     * A null bundle, the default, logs the event with no parameters. No keys are checked here, so
     * a bundle with keys outside AnalyticsParam is passed through as is.
     */
    fun logEvent(eventType: AnalyticsEvent, bundle: Bundle? = null) {
        Firebase.analytics.logEvent(eventType.eventName, bundle)
    }

    /**
     * Bundle keys for event parameters: callers use paramName, not the constant's name, as the
     * key, so putString(STOP_ID.paramName, value) stores the value under "stop_id".
     */
    enum class AnalyticsParam constructor(val paramName:String) {
        AGENCY_NAME("agency_name"),
        AGENCY_ID("agency_id"),
        PROVIDER_NAME("provider_name"),
        PROVIDER_ID("provider_id"),
        SERVICE_ID("service_id"),
        DONT_SHOW_AGAIN("dont_show_again"),
        IXNONIA_USERNAME("ixnonia_username"),
        PICKUP_ADDRESS("pickup_address"),
        PICKUP_DATE("pickup_date"),
        DROPOFF_ADDRESS("dropoff_address"),
        DROPOFF_DATE("dropoff_date"),
        AGENCY_TOKEN_TRANSIT_ACCOUNT_ID("agency_token_transit_account_id"),
        TAB("tab"),
        ROUTE_ID("route_id"),
        STOP_ID("stop_id"),
        RIDE_ID("ride_id"),
        PLACE_ID("place_id"),
        PLACE_NAME("place_name"),
        SERVICE_NAME("service_name"),
        AGENCY_ADDRESS_NAME("agency_address_name"),
        AGENCY_ADDRESS_ADDRESS("agency_address_address"),
        SEARCH_QUERY("search_query"),
        SEARCH_TAB("search_tab"),
        NOTIFICATION_STOP_ARRIVAL_DURATION("notification_stop_arrival_duration"),
        SELECTED_AGENCY_IDS("selected_agency_ids"),
        NUM_AGENCIES_SELECTED("num_agencies_selected")
    }

    /**
     * Only eventName reaches Firebase. Renaming a constant keeps the logged name, while editing
     * its string changes the name logged from then on.
     */
    enum class AnalyticsEvent constructor(val eventName: String) {

        // Tabs
        TAB_ROUTES("tab_routes"),
        TAB_ONDEMAND("tab_ondemand"),
        TAB_SEARCH("tab_search"),
        TAB_ME("tab_me"),
        TAB_SETTINGS("tab_settings"),

        // FRAGMENT EVENTS
        /**
         * `FRAGMENT_EVENTS`
         *
         * Fragment Event Naming Scheme: `{fragment_module_prefix}_{event_name}`
         *
         * fragment_module_prefix is a 2 character prefix identifying the module for which the event should be associated
         * Options: FR (fixed routes), OD (on-demand), None
         */
        FR_DEEPLINK_ENABLED_AGENCY_LOADED("fr_deeplink_enabled_agency_loaded"),
        /**
         * Each prefixed constant's string repeats the prefix in lower case, so
         * OD_BUY_PASS_BUTTON_PRESSED logs "od_buy_pass_button_pressed" and the module shows in the
         * logged name.
         */
        FR_BUY_PASS_BUTTON_PRESSED("fr_buy_pass_button_pressed"),
        OD_DEEPLINK_ENABLED_RIDE_BOOKED("od_deeplink_enabled_ride_booked"),
        OD_BUY_PASS_BUTTON_PRESSED("od_buy_pass_button_pressed"),

        /**
         * `OTHER_EVENTS`
         *
         * Other Event Naming Scheme:
         * {ActionName}_{ItemOne}_{ItemTwo}?
         */


        // App Launch
        LAUNCH_TAB_FROM_DEEP_LINK("launch_tab_from_deep_link"),
        LAUNCH_TAB_FROM_RESUME("launch_tab_from_resume"),

        // Fixed Routes
        LOAD_ROUTES_BUTTON_PRESSED("load_routes_button_pressed"),
        ROUTE_COMPARISON_ROW_PRESSED("route_comparison_row_pressed"),
        ROUTE_COMPARISON_STOP_PRESSED("route_comparison_stop_pressed"),
        LOAD_ROUTES_FOR_SELECTED_STOP_PRESSED("load_routes_for_selected_stop_pressed"),
        NO_ROUTES_ON_FIRST_LAUNCH("no_routes_on_first_launch"),

        // Search
        ROUTES_TAB_SEARCH_BUTTON_PRESSED("routes_tab_search_button_pressed"),
        SEARCH_RESULT_ROW_PRESSED("search_result_row_pressed"),
        SEARCH_QUERY_CLEARED("search_query_cleared"),

        // Stop Notifications
        NOTIFICATION_STOP_ARRIVAL_SET("notification_stop_arrival_set"),

        // Map
        MY_LOCATION_MAP_BUTTON_PRESSED("my_location_map_button_pressed"),
        AGENCY_LOCATION_MAP_BUTTON_PRESSED("agency_location_map_button_pressed"),

        // Alerts
        ROUTES_ALERTS_BANNER_PRESSED("routes_alerts_banner_pressed"),
        ON_DEMAND_ALERTS_BANNER_PRESSED("on_demand_alerts_banner_pressed"),
        ME_TAB_ALERTS_CARD_PRESSED("me_tab_alerts_card_pressed"),
        ALERTS_SCREEN_VIEWED("alerts_screen_viewed"),
        ALERT_VIEWED("alert_viewed"),
        NEW_UNREAD_ALERT("new_unread_alert"),
        UNSUBSCRIBE_FROM_AGENCY_ALERTS("unsubscribe_from_agency_alerts"),
        ALERTS_AGENCY_PREFERENCES_BUTTON_PRESSED("alerts_agency_preferences_button_pressed"),

        // Route Info
        ROUTE_LIST_BUTTON_PRESSED("route_list_button_pressed"),
        ROUTE_MAP_BUTTON_PRESSED("route_map_button_pressed"),
        ROUTE_DESCRIPTION_PRESSED("route_description_pressed"),

        // On Demand
        ME_TAB_REBOOK_OR_BOOK_RETURN_RIDE_PRESSED("me_tab_rebook_ride_pressed"),
        ME_TAB_FAVORITED_STOP_CARD_PRESSED("me_tab_favorited_stop_card_pressed"),
        ME_TAB_RIDE_CARD_PRESSED("me_tab_ride_card_pressed"),
        RIDE_DETAILS_REBOOK_OR_BOOK_RETURN_RIDE_PRESSED("ride_details_rebook_ride_pressed"),
        ON_DEMAND_RIDE_BOOKED("on_demand_ride_booked"),
        ON_DEMAND_RIDE_CANCELED("on_demand_ride_canceled"),

        ME_TAB_RIDE_HISTORY_CARD_PRESSED("me_tab_ride_history_card_pressed"),

        // Onboarding
        ONBOARDING_STEP_1_SKIP_PRESSED("onboarding_step_1_skip_pressed"),
        /**
         * The last constant has no trailing comma, so adding an event after it needs one here.
         */
        ONBOARDING_COMPLETED("onboarding_completed")
    }
}
