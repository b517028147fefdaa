/*
 * Passes the wrapped fetcher only query values that stay unchanged for interval milliseconds, so
 * quick typing does not start a search per keystroke.
 */
package com.ixnonia.android.rider.searchfetchers.fetchers

import io.reactivex.rxjava3.core.Observable
import results.FetchResult
import java.util.concurrent.TimeUnit

data class DebouncingFetcher(
  private val fetcher: SearchFetcher,
  private val interval: Long
) : SearchFetcher() {
  override fun fetch(query: Observable<String>): Observable<FetchResult<*>> {
    return fetcher.fetch(query.debounce(interval, TimeUnit.MILLISECONDS))
  }
}
