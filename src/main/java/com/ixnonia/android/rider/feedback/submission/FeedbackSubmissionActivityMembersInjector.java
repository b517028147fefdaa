package com.ixnonia.android.rider.feedback.submission;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackSubmissionActivityMembersInjector implements MembersInjector<FeedbackSubmissionActivity> {
  private final Provider<a6.a_2> circuit;

  public FeedbackSubmissionActivityMembersInjector(Provider<a6.a_2> circuit) {
    this.circuit = circuit;
  }

  @Override
  public void injectMembers(FeedbackSubmissionActivity instance) {
    injectActivity(instance, circuit.get());
  }

  public static MembersInjector<FeedbackSubmissionActivity> create(Provider<a6.a_2> circuit) {
    return new FeedbackSubmissionActivityMembersInjector(circuit);
  }

  /**
   * Assigns the field directly, so circuit must stay visible to this package. The second argument
   * is the circuit value.
   */
  public static void injectActivity(FeedbackSubmissionActivity instance, a6.a_2 activity) {
    instance.circuit = activity;
  }
}
