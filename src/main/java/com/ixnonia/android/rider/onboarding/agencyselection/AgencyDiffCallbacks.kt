/*
 * Supplies the DiffUtil callback for agency lists, which judges both identity and contents by
 * equals.
 */
package com.ixnonia.android.rider.onboarding.agencyselection

import androidx.recyclerview.widget.DiffUtil
import com.ixnonia.android.rider.onboarding.OnboardingAgency

object AgencyDiffCallbacks {

  val callback: DiffUtil.ItemCallback<OnboardingAgency> = object : DiffUtil.ItemCallback<OnboardingAgency>() {

    // Identity uses full equality too, so an agency whose selection or other field changes is
    // diffed as removed and reinserted, not updated in place.
    override fun areItemsTheSame(oldItem: OnboardingAgency, newItem: OnboardingAgency): Boolean {
      return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: OnboardingAgency, newItem: OnboardingAgency): Boolean {
      return oldItem == newItem
    }

  }

}
