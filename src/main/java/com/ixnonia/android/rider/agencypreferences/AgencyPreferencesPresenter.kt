/*
 * Wires the agency preferences screen together. The view's query text feeds the model's filtered
 * list, which is submitted to the adapter, and row clicks open the chosen agency's detail screen
 * through the navigator. All four subscriptions go into one CompositeDisposable, so disposing the
 * returned value stops them together.
 */
package com.ixnonia.android.rider.agencypreferences

import di.ScreenScope
import com.ixnonia.android.rider.agencypreferences.AgencyPreferenceRow.AgencyPreferenceItem
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.sources.AgencySource2
import com.ixnonia.android.rider.util.ActivityNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class AgencyPreferencesPresenter @Inject constructor(
    model: AgencyPreferencesModel,
    view: AgencyPreferencesView,
    activityLaunchUtils: ActivityNavigator,
    val adapter: AgencyPreferencesAdapter,
    val scheduler: Scheduler
) : BasePresenter2<AgencyPreferencesModel, AgencyPreferencesView>(model, view, activityLaunchUtils) {

    init {
        // The adapter is attached in the constructor, so the recycler view shows whatever lists
        // are submitted to it later.
        view.setAdapter(adapter)
    }

    override fun createSubscription(): Disposable {
        // Query text is subscribed on the main thread, and the result is handed to the adapter on
        // the main thread. Row clicks are moved to the scheduler before navigation.
        return CompositeDisposable().apply {
            // List of agencies, to display under the list heading
            model.filterAgencies(view.getQueryText())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(AdapterListConsumer(adapter))
                .addTo(this)

            // Clicking an agency row
            adapter
                .agencyPreferenceClicks
                .observeOn(scheduler)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(AgencyOpenConsumer(eventHandler))
                .addTo(this)

            // Clearing the text also changes the query, so the first subscription refreshes the
            // list to show every agency.
            view.clearButtonClicks
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { view.clearSearchText() }
                .addTo(this)

            // Starting a drag on the list hides the soft keyboard opened by the search field.
            view.onListDragStarted
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { view.hideKeyboard() }
                .addTo(this)
        }
    }

    /**
     * Hands each emitted list of rows to the adapter's submitList.
     */
    private class AdapterListConsumer(
        private val adapter: AgencyPreferencesAdapter
    ) : Consumer<List<AgencyPreferenceItem>> {
        override fun accept(items: List<AgencyPreferenceItem>) =
            submitToAdapter(items)
        private fun submitToAdapter(list: List<AgencyPreferenceItem>) = adapter.submitList(list)
    }

    /**
     * Receives the clicked agency preference and asks the navigator to open its detail screen; it
     * is given eventHandler, which must therefore be an ActivityNavigator.
     */
    private class AgencyOpenConsumer(
        private val activityNavigator: ActivityNavigator
    ) : Consumer<AgencySource2.AgencyPreference> {
        override fun accept(agencyPreferenceRowItem: AgencySource2.AgencyPreference) =
            openAgency(agencyPreferenceRowItem)
        private fun openAgency(agencyPreference: AgencySource2.AgencyPreference) =
            activityNavigator.openAgencyPreferenceDetail(agencyPreference)
    }
}
