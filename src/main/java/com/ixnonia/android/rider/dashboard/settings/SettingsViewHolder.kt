/*
 * Tap-aware holder whose root TextView is exposed as titleView, so binders set its text without
 * any view lookup.
 */
package com.ixnonia.android.rider.dashboard.settings

import android.view.ViewGroup
import android.widget.TextView
import com.ixnonia.android.rider.base.TapViewHolder
import io.reactivex.rxjava3.subjects.PublishSubject

class SettingsViewHolder(
    itemView: TextView,
    parent: ViewGroup,
    tapSubject: PublishSubject<Int>
) :
    TapViewHolder(itemView, parent, tapSubject) {

    val titleView = itemView
}
