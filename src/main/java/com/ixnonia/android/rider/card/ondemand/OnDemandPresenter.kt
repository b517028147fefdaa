/*
 * Connects one on-demand card model to its view holder: each bind draws the model's current state
 * and then routes taps to navigation or to the agency contact sheet. Card taps become ride config
 * launches through the model, agency taps open the sheet with the model's contact params, and
 * announcement taps open the announcement detail. Taps inside the sheet open a URL, an email draft
 * or the phone dialer. All six subscriptions share one CompositeDisposable handed back to the base
 * class, and destroy dismisses the sheet before the base teardown.
 */
package com.ixnonia.android.rider.card.ondemand

import com.ixnonia.android.rider.base.BasePresenter
import com.ixnonia.android.rider.data.ServiceAnnouncement
import com.ixnonia.android.rider.data.UrlAndColor
import com.ixnonia.android.rider.rideconfig.RideConfigLaunchInfo
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.mapNonNull
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Presents provided [OnDemandCardModel] and binds [OnDemandCardViewHolder]s
 */
class OnDemandPresenter(
    model: OnDemandCardModel,
    private val activityLaunchUtils: ActivityNavigator,
    private val dialogHelper: AgencyContactSheet
) : BasePresenter<OnDemandCardModel, OnDemandCardViewHolder>(model) {

    /**
     * Returns the companion constant, which can also be read without a presenter instance.
     */
    override val viewType: Int get() = VIEW_TYPE

    override fun createDisposable(view: OnDemandCardViewHolder): Disposable {
        // The view is drawn once from model.state at this moment; later state changes appear only
        // when createDisposable runs again.
        view.bindViewModel(model.state)

        // Disposing the returned composite ends all six streams at once; subscribeOn(mainThread())
        // installs the click listeners on the main thread, and observeOn(mainThread()) runs every
        // navigation and sheet call there.
        return CompositeDisposable().apply {
            model.mapToRideConfig(view.clicks())
                .observeOn(mainThread())
                .subscribeOn(mainThread())
                .subscribe(RideConfigConsumer(activityLaunchUtils))
                .addTo(this)

            // contactParams is read at tap time rather than at bind, so the sheet shows whatever
            // the model holds when tapped.
            view.agencyClicks
                .map { model.contactParams }
                .observeOn(mainThread())
                .subscribeOn(mainThread())
                .subscribe(DialogStateConsumer(dialogHelper))
                .addTo(this)

            // mapNonNull drops the click while announcements is null, so no detail screen opens.
            view.announcementClicks
                .mapNonNull { model.announcements }
                .observeOn(mainThread())
                .subscribeOn(mainThread())
                .subscribe(ServiceAnnouncementsConsumer(activityLaunchUtils))
                .addTo(this)

            // These streams belong to the shared dialogHelper rather than to the view, so each
            // createDisposable subscribes to them again, and each of those subscriptions ends only
            // when its composite is disposed.
            dialogHelper.urlAndColorClicks
                .observeOn(mainThread())
                .subscribeOn(mainThread())
                .subscribe(UrlAndColorConsumer(activityLaunchUtils))
                .addTo(this)

            dialogHelper.emailClicks
                .observeOn(mainThread())
                .subscribeOn(mainThread())
                .subscribe(PrimaryTextConsumer(activityLaunchUtils))
                .addTo(this)

            dialogHelper.phoneClicks
                .observeOn(mainThread())
                .subscribeOn(mainThread())
                .subscribe(SecondaryTextConsumer(activityLaunchUtils))
                .addTo(this)
        }
    }

    /**
     * The sheet is dismissed first so it does not stay on screen after this presenter is torn
     * down.
     */
    override fun destroy() {
        dialogHelper.dismiss()
        super.destroy()
    }

    /**
     * Each consumer class below forwards its item to a single ActivityNavigator or
     * AgencyContactSheet call and keeps no state beyond that target.
     */
    private class RideConfigConsumer(
        private val activityNavigator: ActivityNavigator
    ) : Consumer<RideConfigLaunchInfo> {
        override fun accept(t: RideConfigLaunchInfo) = activityNavigator.openRideConfig(t)
    }

    private class DialogStateConsumer(
        private val dialog: AgencyContactSheet
    ) : Consumer<AgencyContactSheet.AgencyContactSheetParams> {
        override fun accept(t: AgencyContactSheet.AgencyContactSheetParams) = dialog.show(t)
    }

    private class ServiceAnnouncementsConsumer(
        private val activityNavigator: ActivityNavigator
    ) : Consumer<List<ServiceAnnouncement>> {
        override fun accept(t: List<ServiceAnnouncement>) =
            activityNavigator.openServiceAnnouncementDetail(t)
    }

    private class UrlAndColorConsumer(
        private val activityNavigator: ActivityNavigator
    ) : Consumer<UrlAndColor> {
        override fun accept(t: UrlAndColor) = activityNavigator.openUrlInCustomTab(t)
    }

    /**
     * Fed by emailClicks; the string goes to composeEmail.
     */
    private class PrimaryTextConsumer(
        private val activityNavigator: ActivityNavigator
    ) : Consumer<String> {
        override fun accept(t: String) = activityNavigator.composeEmail(t)
    }

    /**
     * Fed by phoneClicks; the string goes to dialPhone.
     */
    private class SecondaryTextConsumer(
        private val activityNavigator: ActivityNavigator
    ) : Consumer<String> {
        override fun accept(t: String) = activityNavigator.dialPhone(t)
    }

    companion object {
        const val VIEW_TYPE = 4
    }
}
