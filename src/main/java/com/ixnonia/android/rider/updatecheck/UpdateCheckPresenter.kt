/*
 * Runs the update check screen. On each onResumed it asks the model whether the installed version
 * is below the server minimum. If it is, the blocking dialog is shown; if not, this screen
 * finishes and the dashboard opens. A tap on the dialog's button finishes the screen and calls
 * openPlayStore.
 */
package com.ixnonia.android.rider.updatecheck

import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.util.ActivityNavigator
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

@ScreenScope
class UpdateCheckPresenter @Inject constructor(
  model: UpdateCheckModel,
  view: UpdateCheckView,
  private val activityLaunchUtils: ActivityNavigator
) : BasePresenter2<UpdateCheckModel, UpdateCheckView>(model, view, activityLaunchUtils) {

  /**
   * This subscribes once, during construction, and stays active until reload disposes it.
   */
  val disposable: Disposable =
    view.getUpdateTapped
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribe(LaunchUpdateConsumer(activityLaunchUtils))

  override fun reload() {
    disposable.dispose()
    view.dismissDialog()
    super.reload()
  }

  private class LaunchUpdateConsumer constructor(private val activityLaunchUtils: ActivityNavigator) :
    Consumer<Unit> {

    override fun accept(it: Unit) {
      activityLaunchUtils.finishWithResult()
      activityLaunchUtils.openPlayStore()
    }
  }

  override fun onResumed() {
    super.onResumed()
    // The model turns any failure into false, so no error handler is given here.
    model.updateAvailability
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { showDialog ->
        if (showDialog) {
          view.showDialog()
        } else {
          activityLaunchUtils.finishWithResult()
          activityLaunchUtils.openDashboard(keepAnimation = true)
        }
      }
  }

}
