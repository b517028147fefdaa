/*
 * Loads drawables from resources by id or by name, and lets callers tint and size them through a
 * chained wrapper. The wrapper mutates the drawable first, so tint and setBounds change only this
 * instance and not others loaded from the same resource. build returns the drawable as changed so
 * far.
 */
package com.ixnonia.android.rider.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import qualifiers.ApplicationContext
import javax.inject.Inject

class DrawableUtils @Inject constructor(@ApplicationContext private val context: Context) {

  fun wrapDrawable(drawableId: Int): DrawableWrapper {
    return DrawableWrapper(drawableId)
  }

  fun getDrawableId(drawableName: String): Int? {
    val id = context.resources.getIdentifier(
      /* name = */ drawableName,
      /* defType = */ "drawable",
      /* defPackage = */ context.packageName
    )

    // getIdentifier returns 0 when no drawable has that name, and this method maps 0 to null.
    return if (id == 0) {
      null
    } else {
      id
    }
  }

  private fun applyTint(drawable: Drawable, @ColorInt tint: Int) {
    DrawableCompat.setTint(drawable, tint)
  }

  private fun applyBoundsFromDimen(drawable: Drawable, @DimenRes dimenId: Int) {
    val dimen = context.resources.getDimensionPixelSize(dimenId)
    // The one dimension sets both width and height, giving a square anchored at the top-left
    // corner.
    drawable.setBounds(0, 0, dimen, dimen)
  }

  inner class DrawableWrapper {
    val drawable: Drawable

    /**
     * A missing resource makes getDrawable return null, which is turned into an
     * IllegalArgumentException.
     */
    constructor(@DrawableRes drawableId: Int) : this(
      ContextCompat.getDrawable(context, drawableId)
        ?: throw IllegalArgumentException("You must provide a valid drawable resource.")
    )

    constructor(drawable: Drawable) {
      this.drawable = drawable.mutate()
    }

    fun tint(@ColorInt color: Int): DrawableWrapper {
      applyTint(drawable, color)
      return this
    }

    fun setBounds(@DimenRes dimenId: Int): DrawableWrapper {
      applyBoundsFromDimen(drawable, dimenId)
      return this
    }

    /**
     * The wrapped drawable with the tint and bounds applied so far.
     */
    fun build(): Drawable = drawable
  }
}
