package com.ixnonia.android.rider.extensions

import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * Method to set drawables on a TextView with less syntax
 * for Kotlin since named variables are supported
 */
fun TextView.setDrawables(left: Drawable? = null,
                          top: Drawable? = null,
                          right: Drawable? = null,
                          bottom: Drawable? = null) {
    // setCompoundDrawables draws each drawable with its existing bounds, so callers must set
    // bounds first. A null leaves that side empty.
    setCompoundDrawables(left, top, right, bottom)
}

fun TextView.setDrawablesWithIntrinsicBounds(left: Drawable? = null,
                                             top: Drawable? = null,
                                             right: Drawable? = null,
                                             bottom: Drawable? = null) {
    // Each drawable's intrinsic size becomes its bounds, so no setBounds call is needed.
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}
