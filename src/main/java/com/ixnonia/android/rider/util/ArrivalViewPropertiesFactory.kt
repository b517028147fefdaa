/*
 * Turns an arrival time in epoch seconds into display settings for an arrival view: visibility,
 * animation icon state and colour, main and label text, gravity, text colour and an accessibility
 * description. The one public builder takes the current clock time and picks between a minutes
 * countdown and a clock-time presentation, based on the showMinutes flag. The minutes strings come
 * from a private helper, and colours and text come from the injected theme and formatter. The
 * builder shares no state between calls, but its result depends on the current time.
 */
package com.ixnonia.android.rider.util

import android.view.Gravity
import android.view.View
import com.ixnonia.android.rider.R
import di.ScreenScope
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max

@ScreenScope
class ArrivalViewPropertiesFactory @Inject constructor(
  private val colorUtils: ThemeColors,
  private val stringFormatUtils: TextFormatter
) {

  fun buildViewProperties(
      showMinutes: Boolean,
      arrivalAtSeconds: Long,
      isArrivalInfoAvailable: Boolean
  ): ArrivalViewProperties {
    // Converted to whole seconds so it can be compared directly with arrivalAtSeconds.
    val nowSeconds = System.currentTimeMillis() / 1000

    // The view stays visible in minutes mode even without arrival info, and is hidden only when
    // neither flag is set.
    val visibility = if (isArrivalInfoAvailable || showMinutes) View.VISIBLE else View.GONE

    val animationVisibility = if (iconIsAnimating(showMinutes)) View.VISIBLE else View.INVISIBLE
    val animationColor = colorUtils.resolveColor(R.color.colorArrivalAlertIcon)

    // A past arrival is clamped to 0, and seconds are truncated to whole minutes: 150 s ahead
    // gives 2 and 59 s gives 0.
    val arrivalInMinutes = TimeUnit.SECONDS.toMinutes(
        max(arrivalAtSeconds - nowSeconds, 0)
    )

    val arrivalStringProps =
        if (showMinutes) {
          createMinutesStrings(arrivalInMinutes, isArrivalInfoAvailable)
        } else {
          val arrivalClockTime =
            if (isArrivalInfoAvailable) {
              stringFormatUtils.formatClock(arrivalAtSeconds)
            } else ""

          // The AM/PM label is always formatted, but it is hidden below when no arrival info
          // exists.
          val arrivalClockAmPm = stringFormatUtils.formatAmPm(arrivalAtSeconds)

          val arrivalClockAmPmVisibility =
            if (isArrivalInfoAvailable) View.VISIBLE else View.GONE

          // Clock mode has no count, so value is 0.
          ArrivalPredictionStringProperties(
              text = arrivalClockTime,
              labelText = arrivalClockAmPm,
              value = 0,
              labelVisibility = arrivalClockAmPmVisibility
          )
        }

    val contentDescriptionColor =
        if (showMinutes) {
          colorUtils.resolveColor(R.color.colorArrivalAlertIcon)
        } else {
          colorUtils.resolveColor(R.color.colorArrivalTimeLabel)
        }

    // Branch order matters: the "now" case comes first, so it overrides both modes, including
    // clock mode, when arrival is under a minute. Minutes mode without arrival info still gets a
    // plural description built from value and text, for example "0".
    val contentDescription =
      when {
        isArrivalInfoAvailable && arrivalInMinutes < 1 ->
          stringFormatUtils.getLocalizedString(R.string.now)
        showMinutes ->
          stringFormatUtils.quantityStringArgs(
              R.plurals.arrival_content_desc_minutes,
              arrivalStringProps.value,
              arrivalStringProps.text
          )
        isArrivalInfoAvailable ->
          stringFormatUtils.formatString(R.string.arrival_content_desc_clock_time, arrivalStringProps.text)
        else -> ""
      }

    val textGravity = if (showMinutes) Gravity.CENTER_HORIZONTAL else Gravity.END

    return ArrivalViewProperties(
        visibility = visibility,
        animationVisibility = animationVisibility,
        animationColor = animationColor,
        text = arrivalStringProps.text,
        labelText = arrivalStringProps.labelText,
        labelVisibility = arrivalStringProps.labelVisibility,
        labelGravity = textGravity,
        textColor = contentDescriptionColor,
        contentDescription = contentDescription
    )
  }

  /**
   * Builds the countdown strings; value carries the minute count that drives plural selection in
   * the content description.
   */
  private fun createMinutesStrings(
    minutes: Long,
    isArrivalInfoAvailable: Boolean
  ): ArrivalPredictionStringProperties {
    // The "now" text is used only when info is available; with no info, 0 minutes renders as the
    // number "0" with its label.
    return if (isArrivalInfoAvailable && minutes < 1) {
      // < 1 minute is just "now", shouldn't show a number
      ArrivalPredictionStringProperties(
          text = stringFormatUtils.getLocalizedString(R.string.now),
          labelText = "",
          value = minutes.toInt(),
          labelVisibility = View.GONE
      )
    } else {
      ArrivalPredictionStringProperties(
          text = minutes.toString(),
          labelText = stringFormatUtils.getLocalizedString(R.string.minutes),
          value = minutes.toInt(),
          labelVisibility = View.VISIBLE
      )
    }
  }

  private fun iconIsAnimating(showMinutes: Boolean): Boolean {
    return showMinutes
  }

  /**
   * The defaults describe a hidden view with no text.
   */
  data class ArrivalViewProperties(
    var visibility: Int = View.GONE,
    var animationVisibility: Int = View.INVISIBLE,
    var animationColor: Int = 0,
    var text: String = "",
    val labelText: String = "",
    var labelVisibility: Int = View.GONE,
    val labelGravity: Int = Gravity.CENTER_HORIZONTAL,
    var textColor: Int = 0,
    var contentDescription: String = ""
  )

  data class ArrivalPredictionStringProperties(
      var text: String,
      var labelText: String,
      var value: Int,
      var labelVisibility: Int
  )
}
