/*
 * Holds the values the route detail screen applies to its toolbar, description, bottom sheet, map,
 * list and display-mode toggle.
 */
package com.ixnonia.android.rider.routedetail

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

data class RouteDetailViewModel(
    val toolbarTitle: String,
    val toolbarSubtitle: String,
    @ColorInt val toolbarBackgroundColor: Int,
    @ColorInt val toolbarTitleColor: Int,
    @ColorInt val toolbarSubtitleColor: Int,
    val routeDescription: String,
    val descriptionVisibility: Int,
    @ColorInt val descriptionTextColor: Int,
    val navigationIconDrawable: Drawable,
    val bottomSheetIsHalfExpanded: Boolean,
    val errorLabelVisibility: Int,
    val mapType: Int,
    val listContainerVisibility: Int,
    val bottomSheetVisibility: Int,
    val toggleDisplayModeVisibility: Int,
    val toggleDisplayModeDrawable: Drawable,
    val toggleDisplayModeContentDescription: String,
    val urlButtonVisibility: Int
)
