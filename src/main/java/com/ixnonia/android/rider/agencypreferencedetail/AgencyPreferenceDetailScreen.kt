/*
 * Renders one agency's preferences as a scrollable, titled list of switch rows.
 * AgencyPreferenceDetailScreen takes the title and list from its view model and passes them to
 * AgencyPreferenceList, which draws a PreferenceItem for each entry. Tapping a row sends that
 * entry back through onClick. The screen holds no toggle state of its own, so any change must
 * arrive as new view model data.
 */
package com.ixnonia.android.rider.agencypreferencedetail

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.compose.TitledScreen
import com.ixnonia.android.rider.util.compose.ThemedSurface

@Composable
fun AgencyPreferenceDetailScreen(viewModel: AgencyPreferenceDetailViewModel3, onClick: (AgencyPreferenceDetail) -> Unit, onBackTapped: () -> Unit) {
    // TitledScreen's content padding is passed to the list so the rows are inset by it.
    TitledScreen(
        title = viewModel.agencyName,
        onBackTapped = onBackTapped
    ) { padding -> AgencyPreferenceList(padding, viewModel.prefs, onClick) }
}

@Composable
fun AgencyPreferenceList(
    padding: PaddingValues,
    prefs: List<AgencyPreferenceDetail>,
    onClick: (AgencyPreferenceDetail) -> Unit,
) {
    // Padding comes after verticalScroll, so the inset sits inside the scrolled content; an empty
    // prefs list leaves an empty column.
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(padding)) {
        // Rows are composed eagerly rather than lazily, so every entry exists at once, however
        // long the list.
        prefs.forEach { pref ->
            PreferenceItem(agencyPreferenceDetail = pref) {
                // Each lambda captures its own pref, so a tap reports that row's entry.
                onClick(pref)
            }
        }
    }
}

@Composable
fun PreferenceItem(
    agencyPreferenceDetail: AgencyPreferenceDetail,
    onClick: () -> Unit,
) {
    // The whole row is the tap target, and it stays clickable when isEnabled is false, since only
    // the switch receives that flag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A weight with fill set to true gives the text every width the switch leaves, and the 8dp
        // end padding keeps long text off the switch.
        Column(modifier = Modifier
            .weight(1f, true)
            .padding(end = 8.dp)) {
            Text(
                text = agencyPreferenceDetail.title,
                color = colorResource(id = R.color.textColor),
                fontSize = 16.sp,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            Text(
                text = agencyPreferenceDetail.description,
                color = colorResource(id = R.color.denim_3_75),
                fontSize = 14.sp
            )
        }

        Column(
            horizontalAlignment = Alignment.End,
        ) {
            // The switch is display-only; taps are handled by the clickable row.
            Switch(
                checked = agencyPreferenceDetail.isChecked,
                onCheckedChange = null,
                enabled = agencyPreferenceDetail.isEnabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.primary,
                    uncheckedThumbColor = MaterialTheme.colors.primary
                ),
                modifier = Modifier.semantics {
                    // Since onCheckedChange is null, the state and role are declared here so that
                    // accessibility services report the switch as on or off.
                    toggleableState =
                        if (agencyPreferenceDetail.isChecked) ToggleableState.On else ToggleableState.Off
                    role = Role.Switch
                }
            )
        }
    }
}

/**
 * With an empty preference list, the preview shows only the title bar.
 */
@Preview
@Composable
fun AgencyPreferenceDetailPreview() {
    ThemedSurface {
        AgencyPreferenceDetailScreen(
            viewModel = AgencyPreferenceDetailViewModel3(agencyName = "Agency", prefs = emptyList()),
            onClick = {},
            onBackTapped = {}
        )
    }
}

/**
 * This preview is the same as the day one but uses the night UI mode, to check the dark colours.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun AgencyPreferenceDetailNightPreview() {
    ThemedSurface {
        AgencyPreferenceDetailScreen(
            viewModel = AgencyPreferenceDetailViewModel3(agencyName = "Agency", prefs = emptyList()),
            onClick = {},
            onBackTapped = {}
        )
    }
}
