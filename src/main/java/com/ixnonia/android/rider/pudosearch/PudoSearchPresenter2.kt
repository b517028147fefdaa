/*
 * Drives the pickup/drop-off search screen: it binds params into the model and view, routes typed
 * queries through the model into the result adapter, and turns a tapped suggestion into a result
 * bundle. bindParams sets the title and colour, while createSubscription wires three streams into
 * one CompositeDisposable so disposing it ends all of them together. A tapped item first goes to
 * model.onItemSelected on the injected scheduler, then handleSuggestionPressed builds the result
 * on the main thread. A place suggestion returns its id and name, an address suggestion returns
 * the address object, and any other item type throws.
 */
package com.ixnonia.android.rider.pudosearch

import android.os.Bundle
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.searchadapter.SearchAdapter
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.PlacesRepository
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class PudoSearchPresenter2 @Inject constructor(
        model: PudoSearchPresenter,
        view: PudoSearchView,
        activityLaunchUtils: ActivityNavigator,
        private val placesApiUtils: PlacesRepository,
        private val adapter: SearchAdapter,
        private val scheduler: Scheduler,
        private val logger: AnalyticsLogger
) : BasePresenter2<PudoSearchPresenter, PudoSearchView>(model, view, activityLaunchUtils) {

    init {
        // Set at construction so the list already has its adapter before any results arrive.
        view.setAdapter(adapter)
    }

    /**
     * Keys of the result bundle built in handleSuggestionPressed; a result holds either both place
     * keys or only the address key.
     */
    companion object {
        const val KEY_PLACE_ID = "key_place_id"
        const val KEY_PLACE_NAME = "key_place_name"
        const val KEY_AGENCY_ADDRESS = "key_agency_address"
    }

    fun bindParams(params: PudoSearchParams) {
        model.bindParams(params)
        view.setHintText(params.searchSource.titleResId)
        // Only RideConfigSource carries a service, so only that source recolours the toolbar;
        // other sources keep the view's starting colour.
        if (params.searchSource is PudoSearchParams.SearchSource.RideConfigSource) {
            view.setToolbarBackgroundColor((params.searchSource as PudoSearchParams.SearchSource.RideConfigSource).service.color)
        }
    }

    override fun createSubscription(): Disposable {
        val disposables = CompositeDisposable()

        // Each query string goes through model.observeResults, and results are moved to the main
        // thread before replacing adapter.items, because that updates the RecyclerView.
        model.observeResults(view.searchQueryChanges())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(scheduler)
                .subscribe { adapter.items = it }
                .addTo(disposables)

        // doOnNext runs the model's selection handling on scheduler before the item reaches
        // handleSuggestionPressed on the main thread, so the model sees each tap before the screen
        // finishes.
        adapter.tapEvents
                .observeOn(scheduler)
                .doOnNext(SuggestionConsumer(model))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleSuggestionPressed)
                .addTo(disposables)

        // clear button triggers setting of search query empty and analytics event
        view.clearClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // doOnNext runs before the subscriber, so the logged query is the text as it
                    // stood before clearSearchText empties it.
                    val extras = Bundle().apply {
                        putString(AnalyticsLogger.AnalyticsParam.SEARCH_QUERY.paramName, view.searchQuery)
                    }
                    logger.logEvent(AnalyticsLogger.AnalyticsEvent.SEARCH_QUERY_CLEARED, extras)
                }
                .subscribe {
                    view.clearSearchText()
                }
                .addTo(disposables)

        return disposables
    }

    override fun onResumed() {
        super.onResumed()
        // A new Places session token is taken on resume, so searches after returning belong to a
        // new session.
        placesApiUtils.newAutocompleteSession()
    }

    private fun handleSuggestionPressed(searchItem: SearchAdapter.SearchItem) {
        // Each tap uses two bundles: a separate one built only for the analytics event, and
        // extras, which becomes the screen result.
        val extras: Bundle = Bundle()
        when (searchItem) {
            is SearchAdapter.SearchItem.PlaceSuggestionItem -> {
                Bundle().apply {
                    putString(AnalyticsLogger.AnalyticsParam.PLACE_NAME.paramName, searchItem.name)
                    putString(AnalyticsLogger.AnalyticsParam.PLACE_ID.paramName, searchItem.placeId)
                    logger.logEvent(AnalyticsLogger.AnalyticsEvent.SEARCH_RESULT_ROW_PRESSED, this)
                }

                // place
                extras.apply {
                    putString(KEY_PLACE_ID, searchItem.placeId)
                    putString(KEY_PLACE_NAME, searchItem.name)
                }
            }
            is SearchAdapter.SearchItem.AddressSuggestionItem -> {
                Bundle().apply {
                    putString(AnalyticsLogger.AnalyticsParam.AGENCY_ADDRESS_NAME.paramName, searchItem.address.name)
                    putString(AnalyticsLogger.AnalyticsParam.AGENCY_ADDRESS_ADDRESS.paramName, searchItem.address.address)
                    logger.logEvent(AnalyticsLogger.AnalyticsEvent.SEARCH_RESULT_ROW_PRESSED, this)
                }

                // address
                extras.apply {
                    putParcelable(KEY_AGENCY_ADDRESS, searchItem.address)
                }
            }
            else -> throw RuntimeException("Invalid pudo search suggestion. Should be PlaceSuggestionItem or AddressSuggestionitem if returnResult.")
        }
        // At this point extras holds either KEY_PLACE_ID and KEY_PLACE_NAME, or KEY_AGENCY_ADDRESS
        // alone.
        eventHandler.finishWithResult(bundle = extras)
    }

    /**
     * Adapts model.onItemSelected to an Rx Consumer so it can be passed to doOnNext.
     */
    private class SuggestionConsumer(val model: PudoSearchPresenter) : Consumer<SearchAdapter.SearchItem> {
        override fun accept(t: SearchAdapter.SearchItem) {
            model.onItemSelected(t)
        }
    }
}
