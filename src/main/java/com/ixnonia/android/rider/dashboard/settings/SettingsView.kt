/*
 * Builds the settings screen as a vertical layout with a toolbar and a list, and exposes user
 * actions as streams. Row taps come from the adapter's tapEvents, and a confirmed log-out comes
 * from the dialog through logOutSubject. bind swaps in a new item list, while showLogOutDialog and
 * hideDialog manage a single cached dialog.
 */
package com.ixnonia.android.rider.dashboard.settings

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.util.ThemeColors
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

@ScreenScope
class SettingsView @Inject constructor(
    activity: PresenterActivity,
    private val settingsAdapter: SettingsAdapter,
    colorUtils: ThemeColors
) : LinearLayout(activity) {

    /**
     * Built on the first showLogOutDialog and then reused. hideDialog clears it so the next show
     * builds a new one.
     */
    private var dialog: AlertDialog? = null
    private val logOutSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * A read-only view of the subject, which emits once per press of the dialog's log-out button.
     */
    val logOutConfirmed: Observable<Unit> = logOutSubject

    private val recyclerView: RecyclerView
    val settingsItemTapped: Observable<SettingsItem> = settingsAdapter.tapEvents

    init {
        orientation = VERTICAL
        // Inflating into this must happen before the findViewById calls below, which look up views
        // from that layout.
        View.inflate(activity, R.layout.view_settings, this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.title_settings)
        toolbar.setTitleTextColor(colorUtils.getDefaultGroup().primary)

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = settingsAdapter
    }

    fun bind(viewModel: SettingsViewModel) {
        settingsAdapter.items = viewModel.settingsItems
    }

    fun hideDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun showLogOutDialog() {
        if (dialog == null) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.settings_log_out_dialog_title)
            builder.setMessage(R.string.settings_log_out_dialog_message)
            // Emits before dismissing, whereas cancel only dismisses and emits nothing.
            builder.setPositiveButton(R.string.settings_log_out_dialog_log_out_button) { di, _ ->
                logOutSubject.onNext(Unit)
                di.dismiss()
            }
            builder.setNegativeButton(R.string.dialog_cancel) { di, _ -> di.dismiss() }
            dialog = builder.create()
        }
        dialog?.show()
    }

    companion object {
        /**
         * The log-out dialog's cancel click: it only dismisses.
         */
        @JvmStatic
        fun onDialogButtonClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
