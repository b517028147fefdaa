/*
 * Turns a list of AgencyPreferenceItem values into RecyclerView rows and exposes taps on agency
 * rows as AgencyPreference values. getItemViewType maps each item subclass to an int,
 * onCreateViewHolder maps that int back to a holder factory, and onBindViewHolder casts the item
 * at a position to the subclass the holder needs. List updates are diffed through
 * AgencyPreferenceRow.diffCallback.
 */
package com.ixnonia.android.rider.agencypreferences

import di.ScreenScope
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.agencypreferences.AgencyPreferenceRow.AgencyPreferenceItem
import com.ixnonia.android.rider.sources.AgencySource2.AgencyPreference
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * Each value must match one branch in both getItemViewType and onCreateViewHolder.
 */
private const val headerViewType = 0
private const val agencyViewType = 1
private const val noResultsViewType = 2

@ScreenScope
class AgencyPreferencesAdapter @Inject constructor() :
    ListAdapter<AgencyPreferenceRow.AgencyPreferenceItem,
            RecyclerView.ViewHolder>(AgencyPreferenceRow.diffCallback) {
    /**
     * The adapter has a single subject, and every agency row holder pushes its adapter position
     * into it on click.
     */
    private val tapSubject = PublishSubject.create<Int>()

    /**
     * The position is resolved with getItem when the tap arrives, so it reads the list as it is at
     * that moment. A position that does not hold an AgencyRowItem makes the cast throw inside the
     * stream.
     */
    val agencyPreferenceClicks: Observable<AgencyPreference> = tapSubject
            .map { (getItem(it) as AgencyPreferenceItem.AgencyRowItem).agencyPreference }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any value other than the three constants throws.
        return when (viewType) {
            headerViewType -> AgencyPreferenceRow.createHeaderViewHolder(parent)
            agencyViewType -> AgencyPreferenceRow.createAgencyRowViewHolder(parent, tapSubject)
            noResultsViewType ->
                AgencyPreferenceRow.createNoResultsViewHolder(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AgencyPreferenceItem.AgencyPreferencesHeader -> headerViewType
        is AgencyPreferenceItem.AgencyRowItem -> agencyViewType
        is AgencyPreferenceItem.NoResults -> noResultsViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This dispatches on the holder's class rather than on getItemViewType. Each branch casts
        // the item, so an item and a holder of different kinds throw ClassCastException.
        when (holder) {
            is AgencyPreferencesHeaderViewHolder -> (getItem(position) as AgencyPreferenceItem.AgencyPreferencesHeader).bind(holder)
            is AgencyHeaderViewHolder -> (getItem(position) as AgencyPreferenceItem.NoResults).bind(holder)
            is AgencyRowViewHolder -> (getItem(position) as AgencyPreferenceItem.AgencyRowItem).bind(holder)
            else -> throw ClassCastException("Unknown ViewHolder $holder")
        }
    }
}
