/*
 * Builds the three kinds of rows on the agency preferences list and tells the list how to diff
 * them. The companion's factory methods inflate one layout per row kind without attaching it to
 * the parent, because RecyclerView attaches it itself, and wrap it in the matching holder. Each
 * AgencyPreferenceItem subclass casts the holder it is given and writes its own text into it.
 * diffCallback lets a ListAdapter keep a row in place when only its text changes.
 */
package com.ixnonia.android.rider.agencypreferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.sources.AgencySource2.AgencyPreference
import io.reactivex.rxjava3.subjects.PublishSubject

class AgencyPreferenceRow {
    companion object {
        fun createHeaderViewHolder(parent: ViewGroup): AgencyPreferencesHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView = layoutInflater.inflate(R.layout.agency_preferences_header_row,
                    parent, false)
            return AgencyPreferencesHeaderViewHolder(itemView)
        }

        /**
         * Unlike the other factories, this one passes the parent and the shared tapSubject to the
         * holder. The holder uses them to report its position on each click and to stop listening
         * once the parent detaches.
         */
        fun createAgencyRowViewHolder(
            parent: ViewGroup,
            tapSubject: PublishSubject<Int>
        ): AgencyRowViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView = layoutInflater.inflate(R.layout.agency_preference_row,
                    parent, false)
            return AgencyRowViewHolder(itemView, parent, tapSubject)
        }

        fun createNoResultsViewHolder(parent: ViewGroup): AgencyHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView = layoutInflater.inflate(R.layout.agency_preference_no_results,
                    parent, false)

            return AgencyHeaderViewHolder(itemView)
        }

        /**
         * Two items count as the same row only when they are the same subclass and share a key:
         * the header title, the agency name, or the no-results text. Items of different subclasses
         * always compare as different.
         */
        val diffCallback =
                object : DiffUtil.ItemCallback<AgencyPreferenceItem>() {
                    override fun areItemsTheSame(
                        oldItem: AgencyPreferenceItem,
                        newItem: AgencyPreferenceItem
                    ): Boolean {
                        return when (oldItem) {
                            is AgencyPreferenceItem.AgencyPreferencesHeader -> when (newItem) {
                                is AgencyPreferenceItem.AgencyPreferencesHeader -> oldItem.headerTitle == newItem.headerTitle
                                else -> false
                            }
                            is AgencyPreferenceItem.AgencyRowItem -> when (newItem) {
                                is AgencyPreferenceItem.AgencyRowItem -> oldItem.agencyPreference.agencyRef.name == newItem.agencyPreference
                                        .agencyRef.name
                                else -> false
                            }
                            is AgencyPreferenceItem.NoResults -> when (newItem) {
                                is AgencyPreferenceItem.NoResults -> oldItem.noResultsText == newItem
                                        .noResultsText
                                else -> false
                            }
                        }
                    }

                    // This uses data-class equality, so every property counts. For example, an
                    // agency row whose name stays the same but whose preferences summary changes
                    // passes areItemsTheSame but fails here, so it is rebound in place rather than
                    // removed and inserted.
                    override fun areContentsTheSame(
                        oldItem: AgencyPreferenceItem,
                        newItem: AgencyPreferenceItem
                    ): Boolean {
                        return oldItem == newItem
                    }
                }
    }

    /**
     * The class is sealed, so the when expressions in diffCallback and in the adapter's
     * getItemViewType cover all three subclasses without an else branch.
     */
    sealed class AgencyPreferenceItem {
        data class AgencyPreferencesHeader(
            val headerTitle: String,
            val headerSubtitle: String
        ) : AgencyPreferenceItem() {
            /**
             * Each bind casts the holder to one concrete type and throws ClassCastException on any
             * other, so the adapter must pair every item with the holder made for its view type.
             */
            fun bind(viewHolder: RecyclerView.ViewHolder) {
                (viewHolder as AgencyPreferencesHeaderViewHolder).apply {
                    titleView.text = headerTitle
                    subtitleView.text = headerSubtitle
                }
            }
        }

        /**
         * agencyPreference is never shown on screen; it serves as the diff key through
         * agencyRef.name and as the value emitted by the adapter's click stream.
         */
        data class AgencyRowItem(
            val agencyPreference: AgencyPreference,
            val agencyTitle: String,
            val preferences: String
        ) : AgencyPreferenceItem() {
            fun bind(viewHolder: RecyclerView.ViewHolder) {
                (viewHolder as AgencyRowViewHolder).apply {
                    titleView.text = agencyTitle
                    preferencesView.text = preferences
                }
            }
        }

        data class NoResults(val noResultsText: String) : AgencyPreferenceItem() {
            fun bind(viewHolder: RecyclerView.ViewHolder) {
                (viewHolder as AgencyHeaderViewHolder).apply {
                    titleView.text = noResultsText
                }
            }
        }
    }
}
