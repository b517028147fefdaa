/*
 * Holds the title and subtitle views of the list's header row, looked up once when the holder is
 * created so binding only sets their text.
 */
package com.ixnonia.android.rider.agencypreferences

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import javax.inject.Inject

class AgencyPreferencesHeaderViewHolder @Inject constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.agency_preferences_header_title)
    val subtitleView: TextView = itemView.findViewById(R.id.agency_preferences_header_subtitle)
}
