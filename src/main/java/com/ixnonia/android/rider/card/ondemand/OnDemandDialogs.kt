/*
 * Shows confirmation, payment, error and message dialogs and bottom sheets one at a time, and
 * reports the rider's choices as Rx streams. Every show method first closes the dialog held in the
 * dialog field, then builds a new one only if the weakly held context can still be got. At most
 * one dialog from this class is tracked at a time. Button and cancel listeners emit on
 * PublishSubjects that are exposed as read-only Observables. showFareText stores a fare that later
 * changes showWaitTime, and the fare dialog keeps its pay button disabled until the card widget
 * yields card params.
 */
package com.ixnonia.android.rider.card.ondemand

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.stripe.android.model.CardParams
import com.stripe.android.view.CardMultilineWidget
import dagger.internal.Factory
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.ActivityNavigator
import com.ixnonia.android.rider.util.TextFormatter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The context is held weakly, so once it is gone each show method only closes the previous dialog
 * and builds nothing.
 */
class OnDemandDialogs @Inject constructor(
    private val contextRef: WeakReference<Context>,
    private val textFormatter: TextFormatter,
    private val activityNavigator: ActivityNavigator
) {

    /**
     * The dialog's own buttons dismiss it without clearing this field, so it stays set until
     * dismissCurrentDialog or the next show call.
     */
    private var dialog: Dialog? = null

    /**
     * Each pair below is a private PublishSubject for emitting and an Observable view of it for
     * callers; events reach only current subscribers and are not replayed, so subscribers must be
     * attached before a dialog is shown.
     */
    private val dismissSubject = PublishSubject.create<Unit>()
    val dismissClicks: Observable<Unit> = dismissSubject

    private val confirmSubject = PublishSubject.create<Unit>()
    val confirmClicks: Observable<Unit> = confirmSubject

    private val skipSubject = PublishSubject.create<Unit>()
    val skipClicks: Observable<Unit> = skipSubject

    private val actionSubject = PublishSubject.create<DialogAction>()
    val actionClicks: Observable<DialogAction> = actionSubject

    private val responseSubject = PublishSubject.create<DialogResponse>()
    val responseClicks: Observable<DialogResponse> = responseSubject

    private val cancelSubject = PublishSubject.create<Unit>()
    val cancelClicks: Observable<Unit> = cancelSubject

    private val passengerConfirmSubject = PublishSubject.create<Unit>()
    val passengerConfirmClicks: Observable<Unit> = passengerConfirmSubject

    private val passengerDismissSubject = PublishSubject.create<Unit>()
    val passengerDismissClicks: Observable<Unit> = passengerDismissSubject

    private val fareRequestSubject = PublishSubject.create<Unit>()
    val fareRequests: Observable<Unit> = fareRequestSubject

    private val preferenceConfirmSubject = PublishSubject.create<Unit>()
    val preferenceConfirms: Observable<Unit> = preferenceConfirmSubject

    /**
     * The fare last handed over by showFareText; while it is not empty the wait-time dialog offers
     * to pay it.
     */
    private var fareText: String? = null

    /**
     * Not cancelable and has no buttons, so only dismissCurrentDialog or another show call closes
     * it.
     */
    fun showProgressDialog() {
        dismissCurrentDialog()
        contextRef.get()?.let { context ->
            dialog = AlertDialog.Builder(context)
                .setMessage(R.string.on_demand_display_unexpected)
                .setCancelable(false)
                .show()
        }
    }

    fun showConfirmDialog(showSubtitle: Boolean) {
        dismissCurrentDialog()
        contextRef.get()?.let { context ->
            val subtitle = if (showSubtitle) textFormatter.stringOf(R.string.on_demand_confirm_nonmobile_subtitle) else null
            // With showSubtitle false the message is null and the dialog has only a title and
            // buttons; only OK emits confirmClicks, while Cancel and back just close it.
            dialog = AlertDialog.Builder(context)
                    .setTitle(R.string.on_demand_confirm_title)
                    .setMessage(subtitle)
                    .setNegativeButton(R.string.cancel, ::dismissOnNegative)
                    .setPositiveButton(R.string.ok,
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                                confirmSubject.onNext(Unit)
                            })
                    .show()
        }
    }

    /**
     * Emits nothing, because the button and a back press both only dismiss it.
     */
    fun showDismissableDialog() {
        dismissCurrentDialog()
        contextRef.get()?.let { context ->
            dialog = AlertDialog.Builder(context)
                    .setTitle(R.string.on_demand_error_title)
                    .setMessage(R.string.on_demand_error_generic)
                    .setPositiveButton(R.string.dismiss, ::dismissOnPositive)
                    .setOnCancelListener(::dismissOnCancel)
                    .show()
        }
    }

    /**
     * Like the progress dialog, the rider cannot close this one; only code can replace it.
     */
    fun showNonCancelableDialog() {
        dismissCurrentDialog()
        contextRef.get()?.let { context ->
            dialog = AlertDialog.Builder(
                    context)
                    .setMessage(R.string.on_demand_error_unexpected)
                    .setCancelable(false)
                    .show()
        }
    }

    fun showTokenTransitSheet(tokenTransitAccountId: String) {
        dismissCurrentDialog()
        contextRef.get()?.let { context ->
            dialog = BottomSheetDialog(context).apply {
                setContentView(R.layout.bottom_sheet_token_transit)

                // The !! requires the layout to contain these ids; a missing view throws while the
                // sheet is being built.
                val primaryButton = findViewById<TextView>(R.id.token_transit_open_label)!!
                val tokenTransitUrl = "https://tokentransit.com/app?utm_medium=app&utm_source=android%2Forg.example.rider&a=$tokenTransitAccountId"
                // Opens the link on each tap without closing the sheet.
                primaryButton.setOnClickListener {
                    activityNavigator.openUrl(tokenTransitUrl)
                }

                val secondaryButton = findViewById<TextView>(R.id.token_transit_other_payment_label)!!
                // This label closes the sheet and emits DialogAction.Dismiss on actionClicks,
                // while back or an outside tap emits cancelClicks instead.
                secondaryButton.setOnClickListener { onDismissButtonClick(this, it) }

                setOnCancelListener {
                    cancelSubject.onNext(Unit)
                }
                show()
            }
        }
    }

    fun showPassengerCountDialog(passengerCount: Int) {
        dismissCurrentDialog()
        contextRef.get()?.let { context ->
            val title = textFormatter.formatString(R.string.on_demand_confirm_title_adjust, passengerCount)
            // The title is formatted with the count, and the message uses plural rules for it, so
            // for example 1 and 3 can pick different wording.
            val message = textFormatter.quantityString(R.plurals.on_demand_confirm_subtitle_adjust, passengerCount)
            // Edit dismisses the dialog and emits passengerConfirmClicks; the other button calls
            // cancel, which runs the cancel listener, so both it and back emit
            // passengerDismissClicks.
            dialog = AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.edit) { dialog, _ ->
                        dialog.dismiss()
                        passengerConfirmSubject.onNext(Unit)
                    }
                    .setNegativeButton(R.string.on_demand_adjust_confirm, ::cancelOnClick)
                    .setOnCancelListener { passengerDismissSubject.onNext(Unit) }
                    .show()
        }
    }

    /**
     * Only stores the value and shows nothing. It persists until replaced, so passing null or an
     * empty string removes the fare button from later wait-time dialogs.
     */
    fun showFareText(fareText: String?) {
        this.fareText = fareText
    }

    /**
     * Replaces whatever is showing with a new fare dialog built from a freshly inflated card
     * widget, so card input in an open fare dialog is not carried over.
     */
    fun updateFare(fare: String) = showFareDialog(fare)

    /**
     * Emits nothing; its only button dismisses it.
     */
    fun showCancelled() {
        dismissCurrentDialog()
        contextRef.get()?.let { context ->
            dialog = AlertDialog.Builder(context)
                    .setTitle(R.string.card_on_demand_ride_canceled_title)
                    .setPositiveButton(R.string.dismiss, ::dismissOnPositive)
                    .show()
        }
    }

    /**
     * OK confirms the later pickup (skipClicks); the fare button, shown when a fare is known, asks
     * for the fare dialog (fareRequests).
     */
    fun showWaitTime(waitTimeMinutes: Int) {
        dismissCurrentDialog()
        contextRef.get()?.let { context ->
            val builder = AlertDialog.Builder(context)
                    .setTitle(R.string.on_demand_confirm_title)
                    .setMessage(textFormatter.formatString(R.string.fare_window_minutes, waitTimeMinutes))
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        skipSubject.onNext(Unit)
                    }
                    .setNegativeButton(R.string.cancel, ::dismissOnNegative)
            // Example: after showFareText("2.50") the dialog gets a third, neutral button labelled
            // with that fare; after showFareText(null) or showFareText("") it has only OK and
            // Cancel.
            fareText?.takeIf { it.isNotEmpty() }?.let { fare ->
                builder.setNeutralButton(textFormatter.formatString(R.string.pay_fare_button, fare)) { dialog, _ ->
                    dialog.dismiss()
                    fareRequestSubject.onNext(Unit)
                }
            }
            dialog = builder.show()
        }
    }

    /**
     * The dismiss listener emits cancelClicks on every dismissal, whether it comes from the
     * button, from back, or from dismissCurrentDialog when another dialog replaces this one.
     */
    fun showMessageDialog(message: OnDemandDialogMessage) {
        dismissCurrentDialog()
        contextRef.get()?.let { context ->
            dialog = AlertDialog.Builder(context)
                    .setTitle(message.title)
                    .setMessage(message.message)
                    .setPositiveButton(R.string.dismiss, ::dismissOnNeutral)
                    .setOnCancelListener(::dismissOnBackCancel)
                    .setOnDismissListener { cancelSubject.onNext(Unit) }
                    .show()
        }
    }

    fun showFareDialog(fare: String) {
        dismissCurrentDialog()
        contextRef.get()?.let { context ->
            val positiveLabel = textFormatter.formatString(R.string.pay_fare_button, fare)
            // Inflated without a parent and handed to the builder as the dialog's whole view.
            val cardLayout = View.inflate(context, R.layout.dialog_on_demand_card, null)
            val cardWidget = cardLayout.findViewById<CardMultilineWidget>(R.id.on_demand_card_widget)
            // This local shadows the field and is stored in it only at the end, after the watcher
            // is wired.
            val dialog = AlertDialog.Builder(context)
                    .setView(cardLayout)
                    .setPositiveButton(positiveLabel) { dialog, _ ->
                        dialog.dismiss()
                        // Nothing is emitted if the widget cannot build card params, though the
                        // watcher keeps the button disabled in that case whenever it could be
                        // attached.
                        cardWidget.cardParams?.let {
                            actionSubject.onNext(DialogAction.PayWithCard(it))
                        }
                    }
                    .setOnCancelListener {
                        it.dismiss()
                        cancelSubject.onNext(Unit)
                    }
                    .show()

            // The positive button (button1) exists only once show() has built the dialog, which is
            // why this lookup follows show. If the button is not found, it stays enabled and no
            // watcher is attached.
            dialog.findViewById<View>(android.R.id.button1)?.let { positiveButton ->
                positiveButton.isEnabled = false
                // One watcher serves all three fields, so any edit re-checks the whole card. The
                // button starts disabled because no card has been entered yet.
                FormInputWatcher(positiveButton, cardWidget).apply {
                    cardWidget.setCardNumberTextWatcher(this)
                    cardWidget.setExpiryDateTextWatcher(this)
                    cardWidget.setCvcNumberTextWatcher(this)
                }
            }

            this.dialog = dialog
        }
    }

    fun showPaymentSheet(fare: String) {
        dismissCurrentDialog()
        contextRef.get()?.let { context ->
            val title = textFormatter.formatString(R.string.on_demand_confirm_fare_title, fare)
            dialog = BottomSheetDialog(context).apply {
                setContentView(R.layout.dialog_on_demand_sheet)
                // The title carries the fare through the formatted string resource.
                findViewById<TextView>(R.id.bottom_payment_title)!!.text = title

                val secondaryButton = findViewById<TextView>(R.id.bottom_payment_secondary_label)!!
                // The secondary label emits DialogAction.Dismiss and the primary label emits
                // skipClicks, and both close the sheet first; back or an outside tap emits
                // cancelClicks.
                secondaryButton.setOnClickListener { onDismissViewClick(this, it) }

                val primaryButton = findViewById<TextView>(R.id.bottom_payment_primary_label)!!
                primaryButton.setOnClickListener { onSkipClick(this, it) }

                setOnCancelListener {
                    cancelSubject.onNext(Unit)
                }

                show()
            }
        }
    }

    /**
     * A non-null etaMillis is formatted into the template message; null selects the plain message.
     */
    fun showOnDemandDialog(etaMillis: String? = null) {
        dismissCurrentDialog()
        contextRef.get()?.let { context ->
            val message = if (etaMillis != null) {
                textFormatter.formatString(R.string.on_demand_claim_success_message_template, etaMillis)
            } else {
                textFormatter.stringOf(R.string.on_demand_claim_success_message)
            }
            // The dismiss listener emits dismissClicks for every dismissal, including the button,
            // back, and replacement by another show call.
            dialog = AlertDialog.Builder(context)
                    .setTitle(textFormatter.formatString(R.string.alert_msg_request_on_demand, "OnDemand"))
                    .setMessage(message)
                    .setPositiveButton(R.string.dismiss, ::dismissOnSecondary)
                    .setOnCancelListener(::dismissOnDismiss)
                    .setOnDismissListener { dismissSubject.onNext(Unit) }
                    .show()
        }
    }

    /**
     * Emits nothing; the single button only dismisses it.
     */
    fun showSimpleDialog(title: String, message: String) {
        dismissCurrentDialog()
        contextRef.get()?.let { context ->
            dialog = AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.dismiss, ::dismissOnOk)
                    .show()
        }
    }

    fun showHtmlDialog() {
        dismissCurrentDialog()
        contextRef.get()?.let { context ->
            val htmlText = HtmlCompat.fromHtml(textFormatter.stringOf(R.string.ticket_TOS), HtmlCompat.FROM_HTML_MODE_LEGACY)
            val textView = TextView(context)
            val sidePadding = context.resources.getDimensionPixelSize(R.dimen.horizontalMarginDefault)
            textView.text = htmlText
            textView.movementMethod = LinkMovementMethod.getInstance()
            // Only horizontal padding is added, since the TextView is the dialog's whole content.
            textView.setPadding(sidePadding, 0, sidePadding, 0)

            // Not cancelable, so back and outside taps are ignored and the rider must choose.
            // Accept emits ACCEPT on responseClicks and then preferenceConfirms, while decline
            // emits only DECLINE; both buttons emit before dismissing.
            dialog = AlertDialog.Builder(context)
                    .setTitle(R.string.hailandride_title)
                    .setView(textView)
                    .setPositiveButton(R.string.tos_accept) { dialog, _ ->
                        responseSubject.onNext(DialogResponse.ACCEPT)
                        preferenceConfirmSubject.onNext(Unit)
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.tos_decline) { dialog, _ ->
                        responseSubject.onNext(DialogResponse.DECLINE)
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Used by the payment sheet's primary label; the view argument is not read.
     */
    private fun onSkipClick(dialog: Dialog, view: View) {
        dialog.dismiss()
        skipSubject.onNext(Unit)
    }

    /**
     * Has the same effect as onDismissViewClick, and each click emits a fresh Dismiss that equals
     * any other.
     */
    private fun onDismissButtonClick(dialog: Dialog, view: View) {
        dialog.dismiss()
        actionSubject.onNext(DialogAction.Dismiss())
    }

    private fun onDismissViewClick(dialog: Dialog, view: View) {
        dialog.dismiss()
        actionSubject.onNext(DialogAction.Dismiss())
    }

    /**
     * Clearing the field stops a later call from acting on the old dialog, and a call with nothing
     * tracked does nothing. Dialogs with dismiss listeners still emit when closed this way.
     */
    fun dismissCurrentDialog() {
        dialog?.dismiss()
        dialog = null
    }

    //
    // DialogInterface.OnClickListener handlers
    //

    private fun dismissOnNegative(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissOnPositive(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissOnNeutral(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Calls cancel rather than dismiss, so the dialog's OnCancelListener runs just as it would for
     * a back press.
     */
    private fun cancelOnClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    private fun dismissOnOk(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissOnSecondary(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    //
    // DialogInterface.OnCancelListener handlers
    //

    private fun dismissOnDismiss(dialog: DialogInterface) {
        // These run when a dialog is cancelled by back or an outside tap, and they emit nothing
        // themselves.
        dialog.dismiss()
    }

    private fun dismissOnCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun dismissOnBackCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }

    @di.ScreenScope
    class Factory @Inject constructor(private val contextRef: WeakReference<Context>,
                                      private val textFormatter: TextFormatter,
                                      private val activityNavigator: ActivityNavigator) : dagger.internal.Factory<OnDemandDialogs> {
        /**
         * Builds a new OnDemandDialogs on each get call, passing along the same injected
         * dependencies.
         */
        override fun get() = OnDemandDialogs(contextRef, textFormatter, activityNavigator)
    }

    /**
     * Events sent on actionClicks by the fare dialog and by the two bottom sheets.
     */
    sealed class DialogAction {
        data class PayWithCard(val cardParams: CardParams) : DialogAction()

        class Dismiss : DialogAction() {
            /**
             * Any two Dismiss instances compare equal and share one class-based hash code, so a
             * new Dismiss() from each click matches in equality checks.
             */
            override fun equals(other: Any?): Boolean = other != null && other is Dismiss

            override fun hashCode(): Int = Dismiss::class.java.hashCode()
        }
    }

    data class PassengerCountDialogParams(
            var currentPassengerCount: Int,
            var maxPassengerCount: Int)

    /**
     * Title and body that showMessageDialog shows as they are.
     */
    data class OnDemandDialogMessage(
            var title: String,
            var message: String)

    /**
     * Sent on responseClicks by the HTML dialog's two buttons.
     */
    enum class DialogResponse {
        ACCEPT, DECLINE
    }

    // Enables the pay button only once the card input forms valid card params.
    private class FormInputWatcher(private val view: View, private val widget: CardMultilineWidget) : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every change in any watched field, so the button also turns off again if a
            // later edit makes cardParams null. The other two callbacks do nothing.
            view.isEnabled = widget.cardParams != null
        }
    }
}
