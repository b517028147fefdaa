/*
 * Hosts the agency preference detail screen, supplying the injected presenter through
 * createPresenter and, on creation, handing the agency name from the launching intent to
 * presenter.loadAgency.
 */
package com.ixnonia.android.rider.agencypreferencedetail

import android.os.Bundle
import com.ixnonia.android.rider.base.BasePresenter2
import com.ixnonia.android.rider.base.PresenterActivity
import di.ScreenScope
import javax.inject.Inject

@ScreenScope
class AgencyPreferenceDetailActivity @Inject constructor() : PresenterActivity() {

   @Inject
   lateinit var presenter: AgencyPreferenceDetailPresenter

   override fun createPresenter(): BasePresenter2<AgencyPreferenceDetailViewModel, AgencyPreferenceDetailView> =
      presenter

   companion object {
      const val AGENCY_NAME_KEY = "key_agency_name"
   }

   /**
    * Missing extras or a blank name throw IllegalArgumentException; the "" default turns a missing
    * key into the same blank-name failure.
    */
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      val bundle = intent.extras
         ?: throw IllegalArgumentException("No data was passed to Agency Preference Detail, cannot initialize.")

      val agencyName = bundle.getString(AGENCY_NAME_KEY, "")
      if (agencyName.isBlank()) {
         throw IllegalArgumentException("Agency name is required")
      }

      presenter.loadAgency(agencyName)
   }
}
