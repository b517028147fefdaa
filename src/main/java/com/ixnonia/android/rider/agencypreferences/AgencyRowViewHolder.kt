/*
 * Holds an agency row's name and summary views and forwards each click on the row, as its current
 * adapter position, into the shared tap subject.
 */
package com.ixnonia.android.rider.agencypreferences

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.detaches
import com.ixnonia.android.rider.R
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class AgencyRowViewHolder @Inject constructor(itemView: View, parent: ViewGroup, tapSubject:
PublishSubject<Int>) : RecyclerView.ViewHolder(itemView)  {
    val titleView: TextView = itemView.findViewById(R.id.agency_name)
    val preferencesView: TextView = itemView.findViewById(R.id.agency_preferences_summary)

    init {
        // The subscription lasts until the parent RecyclerView detaches from its window. The
        // position is read at click time, not creation time, because holders are reused for other
        // rows. NO_POSITION, as for a row that is being removed, is dropped.
        itemView.clicks().takeUntil(parent.detaches())
                .map { bindingAdapterPosition }
                .filter { it != RecyclerView.NO_POSITION }
                .subscribe { tapSubject.onNext(it) }
    }
}
