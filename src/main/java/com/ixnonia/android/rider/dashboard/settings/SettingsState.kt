/*
 * Mutable screen state, where an empty authToken means no signed-in user.
 */
package com.ixnonia.android.rider.dashboard.settings

import com.ixnonia.android.rider.api.ixnonia.response.User

data class SettingsState(var authToken: String = "",
                         var user: User? = null)
