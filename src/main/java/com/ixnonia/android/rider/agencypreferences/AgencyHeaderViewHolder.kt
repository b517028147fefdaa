/*
 * Holds the title TextView of a RecyclerView row, looked up once by the R.id.title id when the
 * holder is created.
 */
package com.ixnonia.android.rider.agencypreferences

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import javax.inject.Inject

class AgencyHeaderViewHolder @Inject constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val titleView: TextView = itemView.findViewById(R.id.title)

}
