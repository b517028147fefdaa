/*
 * Hosts the Compose detail screen inside a FrameLayout and turns its row taps and back taps into
 * Observables. Rendering follows model.state, and user input leaves the view only through the two
 * subjects.
 */
package com.ixnonia.android.rider.agencypreferencedetail

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.platform.ComposeView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.Clickable
import com.ixnonia.android.rider.util.compose.ThemedSurface
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class AgencyPreferenceDetailView @Inject constructor(
    activity: Activity,
    private val model: AgencyPreferenceDetailViewModel
) : FrameLayout(activity), Clickable {

  /**
   * PublishSubjects replay nothing, so taps made before anyone subscribes are lost.
   */
  private val preferenceTapSubject = PublishSubject.create<AgencyPreferenceDetail>()
  private val backTapSubject = PublishSubject.create<Unit>()

  val onPreferenceTapped: Observable<AgencyPreferenceDetail> = preferenceTapSubject
  val onBackTapped: Observable<Unit> = backTapSubject

  /**
   * Clicks on the view itself emit nothing, and the returned Observable completes at once.
   */
  override fun clicks(): Observable<Unit> = Observable.empty()

  init {
    View.inflate(activity, R.layout.view_agency_preference_detail, this)

    findViewById<ComposeView>(R.id.composeView)
        .setContent {
          ThemedSurface {
            // Until model.state emits, the screen draws with an empty name and no rows, then
            // recomposes on each new value.
            val activeModel by model.state.subscribeAsState(
                AgencyPreferenceDetailViewModel3(
                    agencyName = "",
                    prefs = emptyList()
                )
            )
            // Each row tap passes its AgencyPreferenceDetail straight to preferenceTapSubject.
            AgencyPreferenceDetailScreen(
                viewModel = activeModel,
                onClick = preferenceTapSubject::onNext,
                onBackTapped = {
                  backTapSubject.onNext(Unit)
                }
            )
          }
        }
  }
}
