/*
 * Keeps every agency name passed to publishAgencyName and replays all of them, in order, to each
 * subscriber of names, including late subscribers.
 */
package com.ixnonia.android.rider.agencypreferencedetail

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class AgencyNameSubject @Inject constructor() {
  private val subject = ReplaySubject.create<String>()

  val names: Observable<String> = subject

  fun publishAgencyName(agencyName: String) = subject.onNext(agencyName)
}
