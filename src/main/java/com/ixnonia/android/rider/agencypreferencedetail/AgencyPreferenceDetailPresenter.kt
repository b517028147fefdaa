/*
 * Connects AgencyPreferenceDetailView to its model while the injected lifecycle is started. On
 * start it binds preference taps into the model and subscribes back taps to finishing the screen
 * with a result. On stop or destroy it clears those subscriptions, so they are rebuilt on each
 * start. loadAgency passes the agency name straight through to the model.
 */
package com.ixnonia.android.rider.agencypreferencedetail

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.util.ActivityNavigator
import di.ScreenScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@ScreenScope
class AgencyPreferenceDetailPresenter @Inject constructor(
      model: AgencyPreferenceDetailViewModel,
      activityLaunchUtils: ActivityNavigator,
      view: AgencyPreferenceDetailView,
      val scheduler: Scheduler,
      lifecycle: Lifecycle
) : BasePresenter2<AgencyPreferenceDetailViewModel, AgencyPreferenceDetailView>(model, view, activityLaunchUtils),
      DefaultLifecycleObserver {

   /**
    * clear() disposes the current subscriptions but leaves the container usable, so the next
    * onStart can add fresh ones to it.
    */
   val disposables = CompositeDisposable()


   init {
      // Registering in init ties onStart, onStop and onDestroy to the lifecycle from the moment
      // the presenter is constructed.
      lifecycle.addObserver(this)
   }

   override fun onStart(owner: LifecycleOwner) {
      // The returned Disposable joins disposables, so onStop stops forwarding taps to the
      // model.
      model.bindPreferenceToggles(view.onPreferenceTapped)
            .addTo(disposables)

      // Go back when back is tapped
      view.onBackTapped
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
               eventHandler.finishWithResult()
            }
            .addTo(disposables)
   }

   override fun onStop(owner: LifecycleOwner) {
      disposables.clear()
   }

   override fun onDestroy(owner: LifecycleOwner) {
      disposables.clear()
   }

   fun loadAgency(agencyName: String) {
      model.loadAgency(agencyName)
   }
}
