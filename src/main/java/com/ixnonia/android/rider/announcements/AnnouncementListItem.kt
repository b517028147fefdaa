/*
 * Models each row of the announcements list as a sealed type whose items bind themselves, so the
 * adapter needs no code per row type. A row's view type is its layout resource id.
 * createViewHolder inflates whatever id it is given, so each view type is also the layout that
 * gets inflated, and every inflated row is wrapped in an AnnouncementViewHolder.
 */
package com.ixnonia.android.rider.announcements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R

/**
 * One row of the announcements list. Each item knows its view type and binds its own holder.
 */
sealed class AnnouncementListItem {

    abstract val viewType: Int

    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder)

    /**
     * An announcement row; a tap on it selects [announcementId].
     */
    data class AnnouncementItem(
        val announcementId: String,
        val headline: String,
        val postedDate: String,
        val isUnread: Boolean,
        val isLast: Boolean,
    ) : AnnouncementListItem() {

        override val viewType: Int = announcementViewType()

        override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
            // The cast throws ClassCastException if a holder of another type arrives;
            // createViewHolder only builds AnnouncementViewHolder, so the two match.
            val announcementHolder = holder as AnnouncementViewHolder
            announcementHolder.setHeadline(headline)
            announcementHolder.setPostedDate(postedDate)
            announcementHolder.setUnreadVisible(isUnread)
            announcementHolder.setDividerVisible(isLast)
        }
    }

    companion object {
        fun announcementViewType(): Int = R.layout.item_announcement

        fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return AnnouncementViewHolder(itemView)
        }
    }
}
