/*
 * Holds the views of a route search result row: the three TextViews are looked up once at
 * construction, and each bind method fills one of them. Tap handling comes from TapViewHolder,
 * which receives the tap subject.
 */
package com.ixnonia.android.rider.searchadapter

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.TapViewHolder
import io.reactivex.rxjava3.subjects.PublishSubject

class SearchResultViewHolder(
    itemView: View,
    parent: ViewGroup,
    tapSubject: PublishSubject<Int>
) : TapViewHolder(itemView, parent, tapSubject) {

    private val shortNameView = itemView.findViewById<TextView>(R.id.routeIdView)
    private val longNameView = itemView.findViewById<TextView>(R.id.routeNameView)
    private val agencyNameView = itemView.findViewById<TextView>(R.id.agencyNameView)

    /**
     * mutate gives this row its own copy of the background drawable's state, so the tint does not
     * spread to other views sharing that drawable. The cast throws ClassCastException unless the
     * background is a LayerDrawable.
     */
    fun bindShortName(shortNameText: CharSequence, textColor: Int, tintColor: Int) {
        shortNameView.text = shortNameText
        shortNameView.setTextColor(textColor)
        val shortNameBackground = shortNameView.background.mutate() as LayerDrawable
        shortNameBackground.findDrawableByLayerId(R.id.shortNameBackgroundShape)
            .setTint(tintColor)
    }

    fun bindLongName(longNameText: CharSequence) {
        longNameView.text = longNameText
    }

    fun bindAgencyName(agencyName: String) {
        agencyNameView.text = agencyName
    }
}
