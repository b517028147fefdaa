/*
 * RecyclerView adapter that shows announcement rows, delegating holder creation and binding to
 * AnnouncementListItem by view type, and exposing taps on announcement rows as a stream of
 * announcement ids.
 */
package com.ixnonia.android.rider.announcements

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class AnnouncementsAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list redraws every row.
     */
    var items: List<AnnouncementListItem> = emptyList()
        set(value) {
            field = value

            // Simple but inefficient
            notifyDataSetChanged()
        }

    /**
     * Hot subject: clicks emitted while nothing subscribes are lost.
     */
    private val clickSubject: PublishSubject<String> = PublishSubject.create()
    val clicks: Observable<String> = clickSubject

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = items[position]
        listItem.bindViewHolder(holder)

        // Attach click listeners if necessary.
        if (listItem.viewType == AnnouncementListItem.announcementViewType()) {
            val announcementItem = listItem as AnnouncementListItem.AnnouncementItem
            // Rebinding replaces the listener, so a recycled holder emits its current item's id.
            holder.itemView.setOnClickListener {
                clickSubject.onNext(announcementItem.announcementId)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = AnnouncementListItem.createViewHolder(parent, viewType)
}
