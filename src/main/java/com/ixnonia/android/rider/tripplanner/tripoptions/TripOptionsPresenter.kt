/*
 * Wires the trip-options screen: on construction it sets the adapter and starts the model's state
 * loop on the date picker's date stream. It routes dialog events, suggestion lists, pudo field
 * taps and departure-time taps to their UI helpers, collecting every subscription in one
 * CompositeDisposable. Place search results come back through onActivityResult and go to the
 * origin or destination resolver.
 */
package com.ixnonia.android.rider.tripplanner.tripoptions

import android.app.Activity
import android.content.Intent
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.data.GooglePlacePendingLookup
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.OkDialogController
import app.datetimepicker.DateTimePicker
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class TripOptionsPresenter @Inject
constructor(
    model: TripOptionsModel,
    view: TripOptionsView,
    activityLaunchUtils: ActivityNavigator,
    private val adapter: TripOptionsAdapter,
    datetimePickerHelper: DateTimePicker,
    private val okDialogHelper: OkDialogController
) : BasePresenter2<TripOptionsModel, TripOptionsView>(model, view, activityLaunchUtils) {

    // Once disposed, a CompositeDisposable disposes anything added to it afterwards at once.
    var disposables = CompositeDisposable()

    init {
        view.setAdapter(adapter)
        model.bindDepartureTime(datetimePickerHelper.dateObservable)
            .addTo(disposables)
        model.dialogEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { okDialogHelper.showDialog(it) }
            .addTo(disposables)
        model.suggestions
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { paramsList -> adapter.items = paramsList }
            .addTo(disposables)
        view.pudoFieldTapped
            .map(model::findPudoSearch)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ activityLaunchUtils.openPudoSearch(it) })
            .addTo(disposables)
        // Each tap opens the picker with the params for the current state; pickerState emits on
        // subscription, so even the first tap finds a value.
        view.departureTimeTapped
            .withLatestFrom(model.pickerState) { _, pickerParams -> pickerParams }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(datetimePickerHelper::showDialog)
            .addTo(disposables)

        view.bind(model.summary).addTo(disposables)
    }

    // Subscriptions are disposed before the adapter items are destroyed, so no stream writes new
    // items into an adapter being torn down.
    override fun reload() {
        disposables.dispose()
        adapter.destroyItems()
        okDialogHelper.dismissDialog()
        super.reload()
    }

    // Adapter items are attached after the base start and detached before the base stop, keeping
    // the two orders mirrored.
    override fun start() {
        super.start()
        adapter.attachAll()
    }

    override fun stop() {
        adapter.detachAll()
        super.stop()
    }

    // Only OK results carrying an intent continue; missing extras become empty strings, and
    // request codes other than the two below are ignored.
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode != Activity.RESULT_OK || intent == null) return
        val pendingLookup = GooglePlacePendingLookup(
            intent.getStringExtra("key_place_id").orEmpty(),
            intent.getStringExtra("key_place_name").orEmpty()
        )
        when (requestCode) {
            REQUEST_ORIGIN_PLACE -> model.resolveOriginPlace(pendingLookup)
            REQUEST_DESTINATION_PLACE -> model.resolveDestinationPlace(pendingLookup)
        }
    }

    // A lookup from this entry point always resolves the destination, never the origin.
    fun onPlaceLookup(pendingLookup: GooglePlacePendingLookup) {
        model.resolveDestinationPlace(pendingLookup)
    }

    companion object {

        const val REQUEST_ORIGIN_PLACE = 0
        const val REQUEST_DESTINATION_PLACE = 1
    }
}
