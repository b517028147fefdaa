/*
 * Shows onboarding agencies as switch rows and turns taps into a stream of agencies. Each holder
 * pushes its adapter position into one shared subject. The adapter maps that position back to the
 * item in its current list, so subscribers of getAgencyTaps receive the agency rather than an
 * index.
 */
package com.ixnonia.android.rider.onboarding.agencyselection

import com.jakewharton.rxbinding4.view.clicks
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SwitchRowBinding
import com.ixnonia.android.rider.onboarding.OnboardingAgency
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject

class AgencySelectionAdapter : ListAdapter<OnboardingAgency, AgencySelectionAdapter.AgencyViewHolder>(
  AgencyDiffCallbacks.callback
) {

  private val tapSubject = PublishSubject.create<Int>()
  /**
   * The lookup runs when a tap arrives, so it reads whatever list was last submitted.
   */
  private val agencyTaps = tapSubject.map { position -> getItem(position) }

  init {
    // Stable ids require getItemId to give each agency the same id across list updates.
    setHasStableIds(true)
  }

  fun getAgencyTaps(): Observable<OnboardingAgency> = agencyTaps

  override fun onBindViewHolder(holder: AgencyViewHolder, position: Int) = holder.bind(getItem(position))

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgencyViewHolder {
    return AgencyViewHolder(
      binding = SwitchRowBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      ),
      tapSubject = tapSubject
    )
  }

  /**
   * Ids come from the name's hash code, so an agency keeps its id only while its name stays the
   * same.
   */
  override fun getItemId(position: Int): Long = getItem(position).name.hashCode().toLong()

  class AgencyViewHolder(private val binding: SwitchRowBinding, val tapSubject: PublishSubject<Int>) :
    RecyclerView.ViewHolder(binding.root) {

    init {
      // Taps on the row or on its switch both emit the adapter position.
      Observable.merge(binding.root.clicks(), binding.agencySelectedSwitch.clicks())
        .map { bindingAdapterPosition }
        .filter(ValidPositionPredicate)
        .subscribe(tapSubject)
    }

    fun bind(agency: OnboardingAgency) {
      binding.title.text = agency.distance
      binding.subtitle.text = agency.displayName
      binding.agencySelectedSwitch.isChecked = agency.isSelected
    }

    private object ValidPositionPredicate : Predicate<Int> {
      private fun isValidPosition(position: Int): Boolean = position != RecyclerView.NO_POSITION

      override fun test(t: Int): Boolean = isValidPosition(t)
    }

  }

}
