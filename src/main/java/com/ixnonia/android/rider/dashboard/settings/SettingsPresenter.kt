/*
 * Connects SettingsModel and SettingsView for the screen's lifetime. On create it starts the
 * model's state loop, renders each view model on the main thread, turns tapped settings items into
 * navigation or a log-out dialog, and clears model data once log-out is confirmed. All of these
 * subscriptions go into one CompositeDisposable, so disposing it ends them together. Nothing is
 * subscribed on resume.
 */
package com.ixnonia.android.rider.dashboard.settings

import com.ixnonia.android.rider.base.ViewPresenter
import com.ixnonia.android.rider.util.ActivityNavigator
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class SettingsPresenter @Inject constructor(
    model: SettingsModel,
    view: SettingsView,
    activityLaunchUtils: ActivityNavigator
) : ViewPresenter<SettingsModel, SettingsView>(model, view, activityLaunchUtils) {
    /**
     * Starting the model loop before rendering loses no states, because states reads from a
     * ReplaySubject that replays everything pushed before the view subscribes.
     */
    override fun subscribeOnCreate(): Disposable {
        return CompositeDisposable().apply {
            // SUBSCRIBE TO MODEL
            this@SettingsPresenter.model.subscribeToState().addTo(this)

            // LISTEN FOR STATES AND PROVIDE TO VIEW FOR RENDER
            this@SettingsPresenter.model.states
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RenderConsumer(view)).addTo(this)

            // EVENTS FROM VIEW
            this@SettingsPresenter.view.settingsItemTapped
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { handleItem(it) }
                .addTo(this)

            // Emits only after the view's log-out dialog is confirmed; tapping LogOut merely shows
            // that dialog.
            this@SettingsPresenter.view.logOutConfirmed
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { signOut() }
                .addTo(this)
        }
    }

    /**
     * There is nothing to subscribe on resume, so this returns a Disposable whose disposal runs an
     * empty action.
     */
    override fun subscribeOnResume(): Disposable {
        return Disposable.fromRunnable(Functions.EMPTY_RUNNABLE)
    }

    /**
     * The dialog is hidden while the view still exists, before the base class tears the screen
     * down.
     */
    override fun onDestroy() {
        view.hideDialog()
        super.onDestroy()
    }

    /**
     * Each item type calls one ActivityNavigator destination, except LogOut, which only asks the
     * view for confirmation.
     */
    private fun handleItem(item: SettingsItem) {
        when (item) {
            is SettingsItem.LegalItem -> activityLaunchUtils.openAgencyPreferences()
            is SettingsItem.AboutItem -> activityLaunchUtils.openAgencyInfo()
            is SettingsItem.PrivacyItem -> activityLaunchUtils.openUrlInCustomTab(model.privacyPolicy)
            is SettingsItem.TermsItem -> activityLaunchUtils.openFeedback()
            is SettingsItem.HelpItem -> activityLaunchUtils.openAcknowledgements()
            is SettingsItem.FeedbackItem -> activityLaunchUtils.openFeedback()
            is SettingsItem.RateItem -> activityLaunchUtils.openPlayStore()
            is SettingsItem.LogOut -> view.showLogOutDialog()
            is SettingsItem.SpacerItem -> activityLaunchUtils.openAccountDetails()
        }
    }

    /**
     * Clearing push registration and stored rides through the model is the whole of this step.
     */
    private fun signOut() {
        model.clearAll()
    }

    /**
     * Passes every view model from the model to the view's bind on the main thread.
     */
    private class RenderConsumer(private val view: SettingsView) : Consumer<SettingsViewModel> {
        override fun accept(t: SettingsViewModel) {
            view.bind(t)
        }

    }
}
