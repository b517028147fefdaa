/*
 * A vertical layout that inflates the Me screen, attaches MeCardAdapter to its RecyclerView and
 * tints the toolbar title from the default color group. bindViewModel feeds each distinct
 * transitCards list into the adapter on the main thread. The returned Disposable stops those
 * updates when the caller disposes it.
 */
package com.ixnonia.android.rider.dashboard.me

import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.data.ColorGroup
import di.ScreenScope
import com.ixnonia.android.rider.util.ThemeColors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class MeCardsView @Inject constructor(
    activity: PresenterActivity,
    private val adapter: MeCardAdapter,
    colorUtils: ThemeColors
) : LinearLayout(activity) {
    private val colorGroup: ColorGroup = colorUtils.getDefaultGroup()

    private val recyclerView: RecyclerView
    private val toolbar: Toolbar

    /**
     * The layout must be inflated before the findViewById lookups, or they find no views.
     */
    init {
        orientation = VERTICAL
        inflate(activity, R.layout.fragment_me, this)

        recyclerView = findViewById(R.id.main_cards_rv)
        toolbar = findViewById(R.id.main_favorites_toolbar)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter

        toolbar.setTitleTextColor(colorGroup.primary)
    }

    /**
     * share() gives a single upstream subscription. distinctUntilChanged skips a list equal to the
     * previous one, so the adapter is reassigned only when the cards change.
     */
    fun bindViewModel(viewModel: Observable<MeViewModel>): Disposable =
        viewModel.share()
            .let { stateChanges ->
                CompositeDisposable().apply {
                    stateChanges.map { it.transitCards }
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { adapter.items = it }
                        .addTo(this)
                }
            }
}
