package app.text.spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import J0.TextStyleSpec
import M0.TypefaceSpan
import O0.FontFamily
import O0.FontStyle
import O0.FontSynthesis
import O0.FontWeight

internal class TypefaceSpanSetter(
  private val spannable: Spannable,
  private val typefaceResolver: (
    fontFamily: FontFamily?,
    fontWeight: FontWeight,
    fontStyle: FontStyle,
    fontSynthesis: FontSynthesis,
  ) -> Typeface,
) : (TextStyleSpec, Int, Int) -> Unit {
  override fun invoke(style: TextStyleSpec, start: Int, end: Int) {
    val fontFamily = style.fontFamily
    // Missing font attributes fall back to their defaults.
    val fontWeight = style.fontWeight ?: FontWeight.Normal
    // A missing style falls back to value 0, and a missing synthesis to All.
    val fontStyle = FontStyle(style.fontStyle?.value ?: 0)
    val fontSynthesis = FontSynthesis(style.fontSynthesis?.value ?: FontSynthesis.All)

    val typeface = typefaceResolver(fontFamily, fontWeight, fontStyle, fontSynthesis)
    // EXCLUSIVE_EXCLUSIVE: text inserted at either edge of the range does not get this typeface.
    spannable.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  }
}
