/*
 * Selects whether route detail content appears as a map or list.
 */
package com.ixnonia.android.rider.routedetail

enum class DisplayMode {
    MAP_DISPLAY_MODE,
    LIST_DISPLAY_MODE
}
