/*
 * Shows bottom-sheet dialogs for a screen and reports the user's choice through Rx streams instead
 * of callbacks. Once a show method has a live Context, it replaces any open dialog with a new one
 * stored in currentDialog. The add and delete buttons emit on their PublishSubjects, which replay
 * nothing, so observers must subscribe before a press. The third dialog opens an external account
 * link and stores a don't-show-again choice in OnboardingPreferences.
 */
package com.ixnonia.android.rider.util

import android.content.Context
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.checkbox.MaterialCheckBox
import com.ixnonia.android.rider.R
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.onboarding.OnboardingPreferences
import java.lang.ref.WeakReference
import javax.inject.Inject

@ScreenScope
class DialogLauncher @Inject constructor(
        private val contextRef: WeakReference<Context>,
        private val stringFormatUtils: TextFormatter,
        private val activityLaunchUtils: ActivityNavigator,
        private val preferencesRepository: OnboardingPreferences) {

    private val alertParamsSubject = PublishSubject.create<AddStopAlertParams>()
    val alertParamsObservable: Observable<AddStopAlertParams> = alertParamsSubject

    private val stopIdSubject = PublishSubject.create<Int>()
    val stopIdObservable: Observable<Int> = stopIdSubject

    /**
     * dismissCurrentDialog clears this field. A dialog closed by its own button or by cancelling
     * stays referenced here until the next show or dismiss call.
     */
    var currentDialog: BottomSheetDialog? = null

    fun dismissCurrentDialog() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    fun showAddStopAlertDialog(viewModel: DialogViewModel.CreateNotificationDialogViewModel) {
        contextRef.get()?.let { context ->
            dismissCurrentDialog()

            currentDialog = BottomSheetDialog(context).apply {
                setContentView(R.layout.dialog_stop_notification_add)

                findViewById<TextView>(R.id.dialog_title)?.text = viewModel.title

                // The picker stores an index and shows labels: with six options maxValue is 5, and
                // index 2 is shown as the plural string for 15 minutes.
                findViewById<NumberPicker>(R.id.dialog_interval)?.let { numberPicker ->
                    numberPicker.minValue = 0
                    numberPicker.maxValue = intervalOptions.size - 1
                    numberPicker.displayedValues = intervalOptions.map { stringFormatUtils.quantityString(R.plurals.single_number_minute, it) }.toTypedArray()

                    // The button is wired inside the picker block because its click reads
                    // numberPicker.value; index 3 maps back to an interval of 20.
                    findViewById<TextView>(R.id.dialog_add_stop_alert_button)?.setOnClickListener {
                        dismiss()
                        alertParamsSubject.onNext(AddStopAlertParams(
                                routeId = viewModel.routeId,
                                stopId = viewModel.stopId,
                                rawStopId = viewModel.rawStopId,
                                stopName = viewModel.stopName,
                                interval = intervalOptions[numberPicker.value]))
                    }
                }
                show()
            }
        }
    }

    fun showDeleteNotificationDialog(viewModel: DialogViewModel.DeleteNotificationDialogViewModel) {
        contextRef.get()?.let { context ->
            dismissCurrentDialog()

            currentDialog = BottomSheetDialog(context).apply {
                setContentView(R.layout.dialog_stop_notification_delete)
                findViewById<TextView>(R.id.dialog_delete_title)?.text =
                        viewModel.title
                findViewById<TextView>(R.id.dialog_delete)?.setOnClickListener {
                    dismiss()
                    // Subscribers of stopIdObservable receive notificationId as the emitted Int.
                    stopIdSubject.onNext(viewModel.notificationId)
                }
                show()
            }
        }
    }

    fun showTokenTransitDialog(tokenTransitAccountId: String) {
        // The open dialog is dismissed here even when the Context is gone, in which case nothing
        // new is shown.
        dismissCurrentDialog()

        contextRef.get()?.let { context ->
            currentDialog = BottomSheetDialog(context).apply {
                setContentView(R.layout.dialog_token_transit_deeplink)
                findViewById<TextView>(R.id.link_token_transit_account)?.setOnClickListener {
                    dismiss()
                    val url = "https://tokentransit.com/app?utm_medium=app&utm_source=android%2Forg.example.transitapp&a=$tokenTransitAccountId"
                    activityLaunchUtils.openUrl(url)
                }

                findViewById<MaterialCheckBox>(R.id.token_transit_remember_choice_checkbox)?.let {
                    // The checkbox starts from the stored preference, and each click writes its
                    // new checked state back at once, without the link being pressed.
                    it.isChecked = preferencesRepository.didDisableTokenTransitDeeplinkDialog
                    it.setOnClickListener {  _ ->
                        preferencesRepository.setDidDisableTokenTransitDeeplinkDialog(it.isChecked)}
                }

                // Cancelling the sheet dismisses it and emits nothing.
                setOnCancelListener { dialog ->
                    dialog.dismiss()
                }
                show()
            }
        }
    }

    /**
     * The picker stores list positions, so reordering this list changes which minutes each index
     * sends, and adding values raises maxValue.
     */
    companion object {
        // Reminder intervals, in minutes, offered by the picker
        val intervalOptions = listOf(5, 10, 15, 20, 25, 30)
    }

    data class AddStopAlertParams(
            val routeId: Int,
            val stopId: Int,
            val rawStopId: Int,
            val stopName: String,
            val interval: Int)

    sealed class DialogViewModel {
        data class CreateNotificationDialogViewModel(
                val title: String,
                val routeId: Int,
                val stopId: Int,
                val rawStopId: Int,
                val stopName: String)
            : DialogViewModel()

        data class DeleteNotificationDialogViewModel(
                val title: String,
                val notificationId: Int) 
            : DialogViewModel()
    }
}
