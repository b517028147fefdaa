/*
 * Maps each AgencyPreferenceDetailState from the state source into an
 * AgencyPreferenceDetailViewModel3 holding the agency long name and preference items, both
 * produced by the mapper. Preference taps are forwarded to the state source and agency names to
 * AgencyNameSubject.
 */
package com.ixnonia.android.rider.agencypreferencedetail

import com.ixnonia.android.rider.base.BaseModel
import di.ScreenScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

@ScreenScope
class AgencyPreferenceDetailViewModel @Inject internal constructor(
      private val transformer: AgencyPreferenceDetailMapper2,
      private val agencyPreferenceDetailStateSource: AgencyPreferenceDetailViewModel2,
      private val agencyPreferenceDetailSource: AgencyNameSubject
) : BaseModel() {

   /**
    * Each subscriber gets its own map over the source's state, so buildState runs once per
    * emission per subscriber.
    */
   val state: Observable<AgencyPreferenceDetailViewModel3> = agencyPreferenceDetailStateSource.state
         .map(::buildState)

   private fun buildState(detailState: AgencyPreferenceDetailState): AgencyPreferenceDetailViewModel3 {
      val agencyName = transformer.getAgencyLongName(detailState)
      val prefs = transformer.buildPreferenceItems(detailState)
      return AgencyPreferenceDetailViewModel3(agencyName, prefs)
   }

   /**
    * The returned Disposable is the only handle for ending the binding; the presenter adds it to
    * its disposables and clears it on stop.
    */
   fun bindPreferenceToggles(preferenceToggled: Observable<AgencyPreferenceDetail>): Disposable {
      return agencyPreferenceDetailStateSource.bind(preferenceToggled)
   }

   fun loadAgency(agencyName: String) {
      agencyPreferenceDetailSource.publishAgencyName(agencyName)
   }
}
