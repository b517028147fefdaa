/*
 * Carries the ordered row list that SettingsView hands to its adapter.
 */
package com.ixnonia.android.rider.dashboard.settings

data class SettingsViewModel(val settingsItems: List<SettingsItem>)
