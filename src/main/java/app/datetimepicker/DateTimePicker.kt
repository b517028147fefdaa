package app.datetimepicker

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.util.TextFormatter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/** Takes a user through a Date and Time selection dialog flow. */
class DateTimePicker @Inject constructor(
    private val contextRef: WeakReference<Context>,
    stringFormatUtils: TextFormatter,
) {
    private val dateFormat = SimpleDateFormat(
        stringFormatUtils.stringOf(R.string.dateTime_pickerDateFormat),
        Locale.getDefault(),
    )

    private val dateSubject = PublishSubject.create<Date>()

    /** Emits dates selected by the user. */
    val dateObservable: Observable<Date> = dateSubject

    /** Shows the step that lets the user select the date component of a date-time. */
    private fun showDateStep(alertDialog: AlertDialog) {
        // Steps are entered from button clicks; if the dialog is no longer showing, nothing is
        // changed.
        if (!alertDialog.isShowing) {
            return
        }

        val timePicker = alertDialog.findViewById<TimePicker>(R.id.timePicker)
        val datePicker = alertDialog.findViewById<DatePicker>(R.id.datePicker)
        if (timePicker == null || datePicker == null) {
            return
        }

        // Starts from the current moment, so the date fields hold today until onDateConfirmed
        // copies in the picker's date.
        val selectedDateTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, timePicker.hour)
            set(Calendar.MINUTE, timePicker.minute)
            set(Calendar.SECOND, 0)
        }

        // Update toolbar title to show the date/time we're selecting
        val toolbarTitleTextView = alertDialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
        toolbarTitleTextView?.text = dateFormat.format(selectedDateTime.time)

        // Update the button labels and behavior
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.global_ok)
        // Setting the listener on the button itself replaces the dialog's own handler, so clicks
        // no longer auto-dismiss; the dialog closes only through an explicit dismiss().
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { view ->
            onDateConfirmed(selectedDateTime, datePicker, this, alertDialog, view)
        }

        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.global_back)
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { view ->
            onDateCancelClicked(this, alertDialog, view)
        }

        // Update the body of the dialog
        timePicker.visibility = View.GONE
        alertDialog.findViewById<View>(R.id.datePickerLayout)?.visibility = View.VISIBLE
    }

    private fun onDateConfirmed(
        selectedDateTime: Calendar,
        datePicker: DatePicker,
        dateTimePicker: DateTimePicker,
        alertDialog: AlertDialog,
        @Suppress("UNUSED_PARAMETER") view: View,
    ) {
        // DatePicker.month is 0-based like Calendar.MONTH, so it is copied unchanged; hour and
        // minute were already fixed when this step opened.
        selectedDateTime.set(Calendar.YEAR, datePicker.year)
        selectedDateTime.set(Calendar.MONTH, datePicker.month)
        selectedDateTime.set(Calendar.DAY_OF_MONTH, datePicker.dayOfMonth)
        // PublishSubject does not replay, so only observers already subscribed receive this date.
        dateTimePicker.dateSubject.onNext(selectedDateTime.time)
        alertDialog.dismiss()
    }

    private fun onDateCancelClicked(dateTimePicker: DateTimePicker, alertDialog: AlertDialog, @Suppress("UNUSED_PARAMETER") view: View) {
        // Back returns to the time step; both pickers keep their values because the same views are
        // only hidden and shown.
        dateTimePicker.showTimeStep(alertDialog)
    }

    /** Shows the step that lets the user select the time component of a date-time. */
    private fun showTimeStep(alertDialog: AlertDialog) {
        if (!alertDialog.isShowing) {
            return
        }

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.global_next)
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { view ->
            onTimeNextClicked(this, alertDialog, view)
        }

        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.global_cancel)
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { view ->
            onTimeCancelClicked(alertDialog, view)
        }

        // Update the body of the dialog
        alertDialog.findViewById<TimePicker>(R.id.timePicker)?.visibility = View.VISIBLE
        alertDialog.findViewById<View>(R.id.datePickerLayout)?.visibility = View.GONE
    }

    private fun onTimeNextClicked(dateTimePicker: DateTimePicker, alertDialog: AlertDialog, @Suppress("UNUSED_PARAMETER") view: View) {
        dateTimePicker.showDateStep(alertDialog)
    }

    private fun onTimeCancelClicked(alertDialog: AlertDialog, @Suppress("UNUSED_PARAMETER") view: View) {
        alertDialog.dismiss()
    }

    /** Starts the first step of the dialog flow, with the provided [dateTimePickerParams]. */
    fun showDialog(dateTimePickerParams: DateTimePickerParams) {
        // If the context has been collected, no dialog is shown and nothing is ever emitted.
        contextRef.get()?.let { context ->
            val alertDialog = AlertDialog.Builder(context).apply {

                // Add the body of the dialog. Its contents get set up later on each step.
                setView(R.layout.dialog_toolbar)

                // Add initial (placeholder) labels to buttons. Gets set again later on each step.
                setPositiveButton(R.string.global_next, null)
                // Null listeners here, because each step installs its own click handlers.
                setNegativeButton(R.string.global_cancel, null)
            }.create().let {
                // Shown before any findViewById, since the dialog's views and buttons exist only
                // once it is shown.
                it.show()
                it.findViewById<TextView>(R.id.title)?.setText(dateTimePickerParams.titleResId)
                // With no subtitleResId, the subtitle keeps the visibility set by the layout.
                it.findViewById<TextView>(R.id.subTitle)?.let { subtitleHeader ->
                    dateTimePickerParams.subtitleResId?.let { subtitle ->
                        subtitleHeader.visibility = View.VISIBLE
                        subtitleHeader.setText(subtitle)
                    }
                }
                it
            }

            val startingTime = dateTimePickerParams.startingTime

            // Now set up the body contents of the dialog and start on the time selection step.
            val timePicker = alertDialog.findViewById<TimePicker>(R.id.timePicker)
            val datePicker = alertDialog.findViewById<DatePicker>(R.id.datePicker)

            timePicker?.hour = startingTime.hours
            timePicker?.minute = startingTime.minutes
            // getMonth is 0-based and getDate is the day of month, matching the arguments
            // updateDate expects.
            datePicker?.updateDate(
                startingTime.year + 1900, // Date#getYear is an offset from 1900
                startingTime.month,
                startingTime.date,
            )

            // Begin with the time step.
            showTimeStep(alertDialog)
        }
    }

    data class DateTimePickerParams(
        @StringRes val titleResId: Int,
        val startingTime: Date,
        @StringRes val subtitleResId: Int? = null,
    )
}
