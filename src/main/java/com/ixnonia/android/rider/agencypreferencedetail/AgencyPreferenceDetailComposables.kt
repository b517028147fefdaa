/*
 * Provides Compose previews of a single preference item and of the full preference screen, each
 * also offered as a composable lambda that renders it.
 */
package com.ixnonia.android.rider.agencypreferencedetail

import androidx.compose.runtime.Composable

object AgencyPreferenceDetailComposables {

   @Composable
   fun SinglePreferencePreview() {
      val preference = AgencyPreferenceDetail(
            AgencyPreferenceType.ALERTS,
            title = "Title",
            isChecked = true,
            isEnabled = true,
            description = "This is a really long description about what this preference does"
      )

      PreferenceItem(
            preference,
            {}
      )
   }

   val singlePreviewLambda: @Composable () -> Unit = {
      SinglePreferencePreview()
   }

   object PreferenceListPreview {

      @Composable
      fun Content() {
         // Indices 0 to 5 give six rows: checked when even (0, 2, 4) and disabled when divisible
         // by 3 (0 and 3), so row 0 is checked but disabled and row 1 is unchecked but enabled.
         val list = (0..5).map {
            AgencyPreferenceDetail(
                  AgencyPreferenceType.ALERTS,
                  title = "Preference $it",
                  isChecked = it % 2 == 0,
                  isEnabled = it % 3 != 0,
                  description = "This is a really long description about what this preference does"
            )
         }

         val agencyPreferences = AgencyPreferenceDetailViewModel3(
               agencyName = "Agency Name",
               prefs = list
         )

         AgencyPreferenceDetailScreen(
               viewModel = agencyPreferences,
               onBackTapped = this::handleAction,
               onClick = this::handleItemClick
         )
      }

      /**
       * Both handlers do nothing, so taps in the preview have no effect.
       */
      private fun handleAction() {}

      private fun handleItemClick(it: AgencyPreferenceDetail) {}
   }

   val listPreviewLambda: @Composable () -> Unit = {
      PreferenceListPreview.Content()
   }
}
