package com.ixnonia.android.rider.dashboard.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.base.AdapterItem
import com.ixnonia.android.rider.base.ItemAdapter
import di.ScreenScope
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

@ScreenScope
class SettingsAdapter @Inject constructor() : ItemAdapter<SettingsItem>() {
    /**
     * The secondary tap subject is not passed on, so settings rows report only primary taps.
     */
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        tapSubject: PublishSubject<Int>,
        secondaryTapSubject: PublishSubject<Int>
    ): RecyclerView.ViewHolder =
        SettingsItem.createViewHolder(parent, viewType, tapSubject)

    /**
     * Casts the tapped item to SettingsItem. Every item given to this adapter must be one, or the
     * cast throws.
     */
    override fun toEvent(index: Int, items: List<AdapterItem>) = items[index] as SettingsItem
}
