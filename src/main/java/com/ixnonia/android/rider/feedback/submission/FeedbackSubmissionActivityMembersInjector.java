/*
 * Assigns a Circuit to the circuit field of an existing FeedbackSubmissionActivity, resolving the
 * provider once per injectMembers call.
 */
package com.ixnonia.android.rider.feedback.submission;

import com.slack.circuit.foundation.Circuit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackSubmissionActivityMembersInjector implements MembersInjector<FeedbackSubmissionActivity> {
  private final Provider<Circuit> circuit;

  public FeedbackSubmissionActivityMembersInjector(Provider<Circuit> circuit) {
    this.circuit = circuit;
  }

  @Override
  public void injectMembers(FeedbackSubmissionActivity instance) {
    injectActivity(instance, circuit.get());
  }

  public static MembersInjector<FeedbackSubmissionActivity> create(Provider<Circuit> circuit) {
    return new FeedbackSubmissionActivityMembersInjector(circuit);
  }

  /**
   * Static so a caller that already holds a resolved Circuit can inject it without building an
   * injector.
   */
  public static void injectActivity(FeedbackSubmissionActivity instance, Circuit activity) {
    instance.circuit = activity;
  }
}
