/*
 * Mutable holder for fetched results, the selected tab (ROUTES by default) and the query text.
 */
package com.ixnonia.android.rider.dashboard.search

import com.ixnonia.android.rider.dashboard.search.SearchView.SearchTab
import results.FetchResult

data class SearchState(
    var fetchedResults: List<FetchResult<*>> = emptyList(),
    var selectedTab: SearchTab = SearchTab.ROUTES,
    var query: String = ""
)
