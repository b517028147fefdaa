/*
 * Immutable snapshot that SearchView.bind copies into the list, hint and clear button.
 */
package com.ixnonia.android.rider.dashboard.search

import com.ixnonia.android.rider.base.AdapterItem

data class SearchViewModel constructor(
    val rows: List<AdapterItem>,
    val searchHint: String,
    val clearButtonVisibility: Int
)
