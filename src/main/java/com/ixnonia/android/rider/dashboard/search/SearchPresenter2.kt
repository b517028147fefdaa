/*
 * Wires the search screen: the view's text and tab input feed the model's search, and the view
 * models the model emits are bound back onto the view. On each resume a fresh places autocomplete
 * session is opened and the tap, clear and drag streams are subscribed. A tapped result first goes
 * to the model on the injected scheduler, then is logged as an analytics event and turned into
 * navigation on the main thread. Subscriptions made at create and at resume are gathered into
 * separate composite bags, which are returned to the base class.
 */
package com.ixnonia.android.rider.dashboard.search

import android.os.Bundle
import com.ixnonia.android.rider.base.ViewPresenter
import com.ixnonia.android.rider.dashboard.search.SearchView.SearchTab
import com.ixnonia.android.rider.searchadapter.SearchAdapter.SearchItem
import com.ixnonia.android.rider.searchadapter.SearchAdapter.SearchItem.AddressSuggestionItem
import com.ixnonia.android.rider.searchadapter.SearchAdapter.SearchItem.PlaceSuggestionItem
import com.ixnonia.android.rider.searchadapter.SearchAdapter.SearchItem.PlaceholderSuggestionItem
import com.ixnonia.android.rider.searchadapter.SearchAdapter.SearchItem.RouteSuggestionItem
import com.ixnonia.android.rider.searchadapter.SearchAdapter.SearchItem.ServiceSuggestionItem
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.AnalyticsLogger
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsEvent.SEARCH_RESULT_ROW_PRESSED
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsParam.AGENCY_ADDRESS_ADDRESS
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsParam.AGENCY_ADDRESS_NAME
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsParam.PLACE_ID
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsParam.PLACE_NAME
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsParam.ROUTE_ID
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsParam.SEARCH_TAB
import com.ixnonia.android.rider.util.AnalyticsLogger.AnalyticsParam.SERVICE_NAME
import com.ixnonia.android.rider.util.PlacesRepository
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class SearchPresenter2 @Inject constructor(
    model: SearchPresenter,
    view: SearchView,
    activityLaunchUtils: ActivityNavigator,
    private val placesApiUtils: PlacesRepository,
    private val scheduler: Scheduler,
    private val logger: AnalyticsLogger
) : ViewPresenter<SearchPresenter, SearchView>(model, view, activityLaunchUtils) {

    /**
     * Both create-time subscriptions share one bag, so disposing the returned value stops the
     * search pipeline and the state binding together.
     */
    override fun subscribeOnCreate(): Disposable {
        val bag = CompositeDisposable()
        model.subscribeToSearch(view.searchTextChanges, view.selectedTabPosition).addTo(bag)
        // Work upstream of observeOn runs on the injected scheduler, while SearchStateConsumer's
        // bind calls run on the Android main thread, where view updates belong.
        model.viewStates
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(scheduler)
            .subscribe(SearchStateConsumer(view))
            .addTo(bag)

        return bag
    }

    override fun onResume() {
        super.onResume()
        // Runs after the base resume handling, so every resume opens a new autocomplete session on
        // the places repository.
        placesApiUtils.newAutocompleteSession()
    }

    override fun subscribeOnResume(): Disposable {
        val bag = CompositeDisposable()

        // Each tap is first passed to model.onItemSelected on the injected scheduler, and only
        // then switches to the main thread to log and navigate, so the model sees the selection
        // before any screen is opened.
        view.onItemTapped
            .observeOn(scheduler)
            .doOnNext(SelectionConsumer(model))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handleResultSelected(it)
            }.addTo(bag)

        view.clearButtonClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view.clearText()
            }.addTo(bag)

        view.onListDragStarted
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view.hideKeyboard()
            }.addTo(bag)

        return bag
    }

    /**
     * Consumer to bind state changes to the view as they are emitted
     */
    private class SearchStateConsumer(private val view: SearchView) :
        Consumer<SearchViewModel> {
        override fun accept(t: SearchViewModel) {
            view.bind(t)
        }
    }

    /**
     * Forwards each tapped item to the model and is used as the doOnNext step of the tap stream.
     */
    private class SelectionConsumer(private val presenter: SearchPresenter) : Consumer<SearchItem> {
        override fun accept(t: SearchItem) {
            presenter.onItemSelected(t)
        }
    }

    /**
     * The when is the function's value, so the compiler requires its branches to cover every
     * SearchItem subtype; each branch except the placeholder logs SEARCH_RESULT_ROW_PRESSED with a
     * tab label and identifying fields before navigating.
     */
    private fun handleResultSelected(item: SearchItem) = when (item) {
        is PlaceSuggestionItem -> {

            val params = Bundle()
            // Place suggestions are logged under the ADDRESSES tab label, as are address and
            // service items; only route items use ROUTES.
            params.putString(SEARCH_TAB.paramName, SearchTab.ADDRESSES.label)
            params.putString(PLACE_NAME.paramName, item.name)
            params.putString(PLACE_ID.paramName, item.placeId)
            logger.logEvent(SEARCH_RESULT_ROW_PRESSED, params)

            activityLaunchUtils.openTripOptions(item.name, item.placeId)
        }
        is RouteSuggestionItem -> {

            val params = Bundle()
            params.putString(SEARCH_TAB.paramName, SearchTab.ROUTES.label)
            // The route id is logged as an int, unlike the string params in the other branches.
            params.putInt(ROUTE_ID.paramName, item.routeDetailLaunchInfoSuccess.routeId)
            logger.logEvent(SEARCH_RESULT_ROW_PRESSED, params)

            activityLaunchUtils.openRouteDetail(item.routeDetailLaunchInfoSuccess)
        }
        is AddressSuggestionItem -> {
            val params = Bundle()
            params.putString(SEARCH_TAB.paramName, SearchTab.ADDRESSES.label)
            params.putString(AGENCY_ADDRESS_NAME.paramName, item.address.name)
            params.putString(AGENCY_ADDRESS_ADDRESS.paramName, item.address.address)
            logger.logEvent(SEARCH_RESULT_ROW_PRESSED, params)

            // Address items go through model.toRideConfig, while service items use
            // model.toAgencyRideConfig; both results open the same ride config screen.
            val rideConfigLaunchInfo = model.toRideConfig(item)
            activityLaunchUtils.openRideConfig(rideConfigLaunchInfo)
        }
        is ServiceSuggestionItem -> {
            val params = Bundle()
            params.putString(SEARCH_TAB.paramName, SearchTab.ADDRESSES.label)
            params.putString(SERVICE_NAME.paramName, item.details.service.name)
            logger.logEvent(SEARCH_RESULT_ROW_PRESSED, params)

            val rideConfigLaunchInfo = model.toAgencyRideConfig(item)
            activityLaunchUtils.openRideConfig(rideConfigLaunchInfo)
        }
        is PlaceholderSuggestionItem -> {
            // Placeholder rows log no analytics event and open agency preferences instead of a
            // result screen.
            activityLaunchUtils.openAgencyPreferences()
        }
    }
}
