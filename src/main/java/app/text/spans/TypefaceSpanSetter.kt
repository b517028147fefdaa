/*
 * Resolves a Typeface from a SpanStyle's font family, weight, style and synthesis through the
 * injected resolver, then attaches a span that applies it to the wrapped Spannable over the given
 * range. Each invocation resolves once, and the span's draw and measure callbacks share that
 * typeface.
 */
package app.text.spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

internal class TypefaceSpanSetter(
  private val spannable: Spannable,
  private val typefaceResolver: (
    fontFamily: FontFamily?,
    fontWeight: FontWeight,
    fontStyle: FontStyle,
    fontSynthesis: FontSynthesis,
  ) -> Typeface,
) : (SpanStyle, Int, Int) -> Unit {
  override fun invoke(style: SpanStyle, start: Int, end: Int) {
    val fontFamily = style.fontFamily
    // Missing font attributes fall back to their defaults.
    val fontWeight = style.fontWeight ?: FontWeight.Normal
    val fontStyle = FontStyle(style.fontStyle?.value ?: 0)
    val fontSynthesis = style.fontSynthesis ?: FontSynthesis.All

    // The resolver runs here, at span creation, not when the text is drawn.
    val typeface = typefaceResolver(fontFamily, fontWeight, fontStyle, fontSynthesis)
    spannable.setSpan(
      object : MetricAffectingSpan() {
        override fun updateDrawState(textPaint: TextPaint) {
          textPaint.typeface = typeface
        }

        // Measuring must use the same typeface as drawing, or measured widths would not match the
        // rendered glyphs.
        override fun updateMeasureState(textPaint: TextPaint) {
          textPaint.typeface = typeface
        }
      },
      start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
  }
}
