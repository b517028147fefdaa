package com.ixnonia.android.rider.util

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.ixnonia.android.rider.api.ixnonia.response.MonetaryValue
import qualifiers.ApplicationContext
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads strings and plurals from the app's resources and formats dates, times and amounts for
 * display. Display formats follow the default locale; the API format does not.
 */
@Singleton
class StringFormatUtils @Inject constructor(@ApplicationContext private val context: Context) {

    fun stringOf(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getLocalizedString(@StringRes id: Int, vararg formatArgs: Any?): String =
        context.getString(id, *formatArgs)

    fun formatString(@StringRes id: Int, vararg formatArgs: Any?): String =
        context.getString(id, *formatArgs)

    /**
     * The count picks the plural form and is also its only format argument.
     */
    fun quantityString(@PluralsRes id: Int, count: Int): String =
        context.resources.getQuantityString(id, count, count)

    fun quantityStringOf(@PluralsRes id: Int, count: Int): String =
        context.resources.getQuantityString(id, count, count)

    /**
     * Without format arguments the count is the format argument, e.g. a count shown capped as
     * "9999+" is passed as its own argument.
     */
    fun getLocalizedPlural(@PluralsRes id: Int, count: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) {
            context.resources.getQuantityString(id, count, count)
        } else {
            context.resources.getQuantityString(id, count, *formatArgs)
        }

    fun formatDateWith(date: Date, pattern: String): String = format(date, pattern)

    fun formatDate(date: Date, pattern: String): String = format(date, pattern)

    /** Month, day and time, without the year. */
    fun formatDate(date: Date): String = format(date, "MMM d, h:mm a")

    /** Month, day, year and time. */
    fun formatYearDate(date: Date): String = format(date, "MMM d, yyyy, h:mm a")

    /** Weekday, month, day and time. */
    fun formatLongDate(date: Date): String = format(date, "EEEE, MMMM d, h:mm a")

    /** Short weekday and time, e.g. "Tue 4:05 PM". */
    fun formatWeekday(date: Date): String = format(date, "EEE h:mm a")

    /** Weekday, month, day and year, without the time. */
    fun getFullFormattedDateString(date: Date): String = format(date, "EEEE, MMMM d, yyyy")

    fun formatCalendar(calendar: Calendar, pattern: String): String = format(calendar.time, pattern)

    /**
     * The pattern is read from the string resource [patternId].
     */
    fun getFormattedTimeString(calendar: Calendar, @StringRes patternId: Int): String =
        format(calendar.time, context.getString(patternId))

    fun getFormattedTimeString(date: Date, pattern: String): String = format(date, pattern)

    /**
     * ISO 8601 in UTC, the form the API takes for times.
     */
    fun formatApiDate(date: Date): String = apiFormat().format(date)

    fun getManateeFormattedTime(date: Date): String = apiFormat().format(date)

    /**
     * In the value's own currency; a missing value gives an empty string.
     */
    fun formatMoney(money: MonetaryValue?): String {
        if (money == null) return ""
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(money.currencyCode)
        return format.format(money.value.toDouble())
    }

    fun formatCurrency(amount: Float): String =
        NumberFormat.getCurrencyInstance().format(amount.toDouble())

    fun getFormattedFareInDollars(amount: Double): String =
        NumberFormat.getCurrencyInstance(Locale.US).format(amount)

    private fun format(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    private fun apiFormat(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
}
