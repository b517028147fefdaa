/*
 * Turns the agency preference stream into the rows of a searchable list. Agencies are sorted as
 * they arrive, and each search query then splits them into two sections, nearby agencies and the
 * rest. Each section gets a header row, then either one row per matching agency or a single
 * no-results row, so every emitted list holds at least four items. Row order comes from the sorted
 * list, while each row's data and status label come from the latest source list.
 */
package com.ixnonia.android.rider.agencypreferences

import di.ScreenScope
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.agencypreferences.AgencyPreferenceRow.AgencyPreferenceItem
import com.ixnonia.android.rider.agencypreferences.AgencyPreferenceRow.AgencyPreferenceItem.AgencyPreferencesHeader
import com.ixnonia.android.rider.agencypreferences.AgencyPreferenceRow.AgencyPreferenceItem.AgencyRowItem
import com.ixnonia.android.rider.agencypreferences.AgencyPreferenceRow.AgencyPreferenceItem.NoResults
import com.ixnonia.android.rider.base.BaseModel
import com.ixnonia.android.rider.sources.AgencySource2
import com.ixnonia.android.rider.util.TextFormatter
import com.ixnonia.android.rider.util.ThemeColors
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3
import java.util.regex.Pattern
import javax.inject.Inject

@ScreenScope
class AgencyPreferencesModel @Inject constructor(
    private val agencyPreferencesSource: AgencySource2,
    private val colorUtils: ThemeColors,
    private val stringFormatUtils: TextFormatter
) : BaseModel() {

    /**
     * Three stable sorts in turn leave the list ordered visible first, then nearby first within
     * that, then by lower-cased name; for example a hidden nearby agency still comes after every
     * visible one.
     */
    val agencies: Observable<List<AgencySource2.AgencyPreference>> =
        agencyPreferencesSource.agencies
            .map(this::sortAgencies)

    fun filterAgencies(newQuery: Observable<String>): Observable<List<AgencyPreferenceItem>> {
        // Emits nothing until all three sources have emitted at least once; after that, each new
        // emission from any of them rebuilds the whole list from scratch.
        return Observable.combineLatest(
            agencies,
            agencyPreferencesSource.agencies,
            newQuery,
            Function3 { sortedAgencies, upToDateAgencyPreferences, query ->
                val filteredAgencies = mutableListOf<AgencyPreferenceItem>()
                // Each group is re-sorted visible first, then alerts enabled first, and the stable
                // sort keeps the earlier name order among equal agencies.
                val activeAgencies = sortByFeatured(sortedAgencies.filter { it.nearby })
                val otherAgencies = sortByFeatured(sortedAgencies.filter { !it.nearby })

                // Rows are built from the matching entry in `upToDateAgencyPreferences`, not from `sortedAgencies`.

                val activeHeader = stringFormatUtils.getLocalizedString(R.string.agency_preferences_header)
                val activeSubTitle = stringFormatUtils.getLocalizedString(R.string.agency_preferences_header_subtitle)
                filteredAgencies.add(AgencyPreferencesHeader(activeHeader, activeSubTitle))

                val activeAgencyPreferenceItems = mutableListOf<AgencyRowItem>()
                activeAgencies.forEach { active ->
                    val agencyName = active.agencyRef.longName

                    // Inside this loop the name refers to the single match: the first up-to-date
                    // entry with the same agencyRef whose long name contains every query word. An
                    // agency that is missing from the up-to-date list, or that does not match the
                    // query, gets no row.
                    val upToDateAgencyPreferences = upToDateAgencyPreferences.firstOrNull {
                        it.agencyRef == active.agencyRef && containsAllWords(it.agencyRef.longName, query)
                    }

                    if (upToDateAgencyPreferences != null) {
                        val secondary = getStatusLabel(upToDateAgencyPreferences)
                        activeAgencyPreferenceItems.add(AgencyRowItem(upToDateAgencyPreferences, agencyName, secondary))
                    }
                }

                // An empty section still keeps its header and shows a placeholder row instead of
                // agency rows.
                if (activeAgencyPreferenceItems.isNotEmpty()) {
                    filteredAgencies.addAll(activeAgencyPreferenceItems)
                } else {
                    val text = stringFormatUtils.getLocalizedString(R.string.agency_preferences_no_active_results)
                    filteredAgencies.add(
                        NoResults(
                            noResultsText = text
                        )
                    )
                }

                val otherHeader = stringFormatUtils.getLocalizedString(R.string.agency_preferences_header2)
                val otherSubTitle = stringFormatUtils.getLocalizedString(R.string.agency_preferences_header2_subtitle)
                filteredAgencies.add(AgencyPreferencesHeader(otherHeader, otherSubTitle))

                val otherAgencyPreferenceItems = mutableListOf<AgencyRowItem>()
                otherAgencies.forEach { other ->
                    val agencyName = other.agencyRef.longName

                    // Same lookup as for nearby agencies, so query filtering applies equally to
                    // both sections.
                    val upToDateAgencyPreferences = upToDateAgencyPreferences.firstOrNull {
                        it.agencyRef == other.agencyRef && containsAllWords(it.agencyRef.longName, query)
                    }

                    if (upToDateAgencyPreferences != null) {
                        val secondary = getStatusLabel(upToDateAgencyPreferences)
                        otherAgencyPreferenceItems.add(AgencyRowItem(upToDateAgencyPreferences, agencyName, secondary))
                    }
                }

                if (otherAgencyPreferenceItems.isNotEmpty()) {
                    filteredAgencies.addAll(otherAgencyPreferenceItems)
                } else {
                    val text = stringFormatUtils.getLocalizedString(R.string.agency_preferences_no_other_results)
                    filteredAgencies.add(
                        NoResults(
                            noResultsText = text
                        )
                    )
                }

                filteredAgencies
            }
        )
    }

    /**
     * Case-insensitive substring test: the query "north bus" gives the words north and bus, and it
     * matches "North Shore Busway" because each word occurs somewhere in the name, in any order.
     */
    private fun containsAllWords(name: String, query: String): Boolean {
        // Split by whitespace and remove empty strings from split
        val allWords = query.lowercase()
            .split(Pattern.compile("\\s"))
            .filter { it.isNotEmpty() }

        // Every word in the query must be in the agency name
        return if (allWords.isNotEmpty()) {
            allWords.all { name.lowercase().contains(it) }
        } else {
            // A blank or whitespace-only query has no words, so every agency passes and the full
            // list is shown.
            true
        }
    }

    /**
     * Maps the two flags to one of four labels: both set, only visible, only alerts enabled, or
     * neither.
     */
    private fun getStatusLabel(agency: AgencySource2.AgencyPreference): String {
        val text = if (agency.visible && agency.alertsEnabled) {
            R.string.agency_preferences_status_visible_and_notified
        } else if (agency.visible) {
            R.string.agency_preferences_status_visible
        } else if (agency.alertsEnabled) {
            R.string.agency_preferences_status_notified
        } else { // neither
            R.string.agency_preferences_neither
        }

        return stringFormatUtils.getLocalizedString(text)
    }

    /**
     * Each sortedWith returns a new stable-sorted list, so the last comparator decides first and
     * the earlier ones only order its ties.
     */
    private fun sortAgencies(agencies: List<AgencySource2.AgencyPreference>): List<AgencySource2.AgencyPreference> =
        agencies.sortedWith(LongNameComparator())
            .sortedWith(ActiveComparator())
            .sortedWith(RegionComparator())

    private fun sortByFeatured(agencies: List<AgencySource2.AgencyPreference>): List<AgencySource2.AgencyPreference> =
        agencies.sortedWith(FeaturedTieBreakComparator(FeaturedComparator()))

    // Sort by agency name
    class LongNameComparator : Comparator<AgencySource2.AgencyPreference> {
        // Compares lower-cased names, so "able" sorts before "Bay" regardless of capitals.
        override fun compare(a: AgencySource2.AgencyPreference, b: AgencySource2.AgencyPreference): Int {
            val lName = a.agencyRef.longName.lowercase()
            val rName = b.agencyRef.longName.lowercase()

            return compareValues(lName, rName)
        }
    }

    // Nearby agencies first
    class ActiveComparator : Comparator<AgencySource2.AgencyPreference> {
        /**
         * The arguments are swapped because false sorts before true; with them reversed, an agency
         * with nearby set comes before one without.
         */
        override fun compare(a: AgencySource2.AgencyPreference, b: AgencySource2.AgencyPreference): Int =
            compareValues(b.nearby, a.nearby)
    }

    // Visible agencies first
    class RegionComparator : Comparator<AgencySource2.AgencyPreference> {
        /**
         * Same reversed comparison as ActiveComparator, applied to the visible flag.
         */
        override fun compare(a: AgencySource2.AgencyPreference, b: AgencySource2.AgencyPreference): Int =
            compareValues(b.visible, a.visible)
    }

    // Visible agencies first
    class FeaturedComparator : Comparator<AgencySource2.AgencyPreference> {
        /**
         * Wrapped by FeaturedTieBreakComparator in sortByFeatured; on its own it applies the
         * reversed visible comparison.
         */
        override fun compare(a: AgencySource2.AgencyPreference, b: AgencySource2.AgencyPreference): Int =
            compareValues(b.visible, a.visible)
    }

    /**
     * Decorates another comparator: that comparator's result wins unless it reports a tie, in
     * which case agencies with alerts enabled come first, again by reversing the arguments.
     */
    class FeaturedTieBreakComparator(private val comparator: Comparator<AgencySource2.AgencyPreference>) :
        Comparator<AgencySource2.AgencyPreference> {
        override fun compare(a: AgencySource2.AgencyPreference, b: AgencySource2.AgencyPreference): Int {
            val comparison = comparator.compare(a, b)
            return if (comparison == 0) {
                // Breaking the tie
                compareValues(b.alertsEnabled, a.alertsEnabled)
            } else {
                comparison
            }
        }
    }
}
