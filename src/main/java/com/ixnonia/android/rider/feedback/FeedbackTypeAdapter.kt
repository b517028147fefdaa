package com.ixnonia.android.rider.feedback

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Fills a spinner with every FeedbackType in declaration order. It shows each type's localized
 * label in place of the enum name that ArrayAdapter's default binding would display.
 */
class FeedbackTypeAdapter(context: Context) : ArrayAdapter<FeedbackType>(context, android.R.layout.simple_spinner_item) {

  init {
    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    addAll(FeedbackType.values().asList())
  }

  private fun bindLabel(
    view: View,
    position: Int
  ) {
    val item = getItem(position)
    // Only a TextView row can be relabelled, and the platform spinner layouts give TextView rows.
    // A null item keeps the default text.
    if (view is TextView && item != null) {
      view.setText(item.labelResId)
    }
  }

  override fun getDropDownView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    val dropDownView = super.getDropDownView(position, convertView, parent)
    bindLabel(dropDownView, position)
    return dropDownView
  }

  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View = super.getView(position, convertView, parent).also {
    bindLabel(it, position)
  }
}
