/*
 * Builds the agency-selection screen in code: a search field above a list of agency rows. The
 * presenter pushes view models into render, which refreshes the list and the hint. It reads taps
 * and search text through the two observable getters.
 */
package com.ixnonia.android.rider.onboarding.agencyselection

import com.jakewharton.rxbinding4.widget.textChanges
import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.SearchFieldBinding
import com.ixnonia.android.rider.onboarding.OnboardingAgency
import com.ixnonia.android.rider.onboarding.OnboardingViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject

class OnboardingAgencySelectionView @Inject constructor(activity: Activity) : FrameLayout(activity) {

  /**
   * attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
   */
  private val binding = SearchFieldBinding.inflate(LayoutInflater.from(activity), this, true)

  private val adapter = AgencySelectionAdapter()
  private val agencyTaps = adapter.getAgencyTaps()

  /**
   * textChanges emits the field's current text as soon as it is subscribed, then one value for
   * every edit.
   */
  private val searchTextChanged: Observable<String> = binding.agencySearchText.textChanges()
    .map(CharSequenceToString)

  init {
    binding.list.adapter = adapter
    binding.list.layoutManager = LinearLayoutManager(context)
  }

  fun render(viewModel: OnboardingViewModel) {
    // submitList diffs the new list against the old one with AgencyDiffCallbacks before it updates
    // the rows.
    adapter.submitList(viewModel.agencies)
    binding.hint.text = viewModel.agencySelectionSubheadingText
  }

  fun getAgencyTapped(): Observable<OnboardingAgency> = agencyTaps

  fun getSearchTextChanged(): Observable<String> = searchTextChanged

  private object CharSequenceToString : Function<CharSequence, String> {
    override fun apply(text: CharSequence): String = text.toString()
  }

}
