/*
 * Shows the update prompt for the check screen. showDialog builds one non-cancelable alert and
 * reuses it on later calls. Its positive button sends Unit through a subject that the presenter
 * reads as getUpdateTapped. dismissDialog hides the alert and clears the reference, so the next
 * showDialog builds a fresh one.
 */
package com.ixnonia.android.rider.updatecheck

import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.base.PresenterActivity
import com.ixnonia.android.rider.util.TextFormatter
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

@ScreenScope
class UpdateCheckView @Inject constructor(
  activity: PresenterActivity,
  private val stringFormatUtils: TextFormatter
) : FrameLayout(activity), Clickable {

  private val updateTappedSubject = PublishSubject.create<Unit>()
  val getUpdateTapped: Observable<Unit> = updateTappedSubject

  private var dialog: AlertDialog? = null

  /**
   * This view exposes no clicks of its own, and the empty stream completes at once.
   */
  override fun clicks(): Observable<Unit> {
    return Observable.empty()
  }

  fun showDialog() {
    if (dialog == null) {
      val app_name = stringFormatUtils.stringOf(R.string.app_name)
      dialog = AlertDialog.Builder(context)
        .setCancelable(false)
        .setTitle(R.string.dialog_update_title)
        .setMessage(stringFormatUtils.formatString(R.string.dialog_update_message, app_name))
        .setPositiveButton(R.string.update_google_play, DialogClickListener(this))
        .create()
    }

    dialog?.show()
  }

  fun dismissDialog() {
    dialog?.dismiss()
    dialog = null
  }

  private class DialogClickListener(private val view: UpdateCheckView) :
    DialogInterface.OnClickListener {

    /**
     * The dialog is dismissed before the tap reaches subscribers of getUpdateTapped, and the
     * button index is ignored.
     */
    override fun onClick(di: DialogInterface, i: Int) {
      di.dismiss()
      view.updateTappedSubject.onNext(Unit)
    }
  }
}
