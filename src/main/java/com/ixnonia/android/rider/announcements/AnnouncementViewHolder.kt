package com.ixnonia.android.rider.announcements

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R

/**
 * Holds one announcement row; the row layout must provide the indicator, headline, posted_date and
 * divider ids.
 */
class AnnouncementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val unreadIndicator: ImageView = itemView.findViewById(R.id.indicator)
    private val headlineView: TextView = itemView.findViewById(R.id.headline)
    private val postedDateView: TextView = itemView.findViewById(R.id.posted_date)
    private val dividerView: ImageView = itemView.findViewById(R.id.divider)

    fun setHeadline(headlineText: String) {
        headlineView.text = headlineText
    }

    fun setDividerVisible(visible: Boolean) {
        val visibility = if (visible) View.INVISIBLE else View.VISIBLE
        dividerView.visibility = visibility
    }

    fun setUnreadVisible(visible: Boolean) {
        // GONE removes the unread dot from the layout, so read rows take no space for it.
        val visibility = if (visible) View.VISIBLE else View.GONE
        unreadIndicator.visibility = visibility
    }

    fun setPostedDate(postedDateText: String) {
        postedDateView.text = postedDateText
    }
}
