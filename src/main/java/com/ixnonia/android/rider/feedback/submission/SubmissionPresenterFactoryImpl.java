/*
 * Implements the nested FeedbackPresenterFactory interface by forwarding every createPresenter
 * call to SalesforceSubmissionFactory.createSubmission. The static helpers wrap a new instance in
 * Dagger's InstanceFactory, which returns that same object from each get(), so all callers of one
 * wrapper share a single implementation.
 */
package com.ixnonia.android.rider.feedback.submission;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionPresenter.FeedbackPresenterFactory;

import javax.inject.Provider;

public final class SubmissionPresenterFactoryImpl implements FeedbackPresenterFactory {
  /**
   * Held directly rather than through a Provider, so one SalesforceSubmissionFactory serves every
   * presenter this object creates.
   */
  private final SalesforceSubmissionFactory salesforceSubmissionFactory;

  public SubmissionPresenterFactoryImpl(
      SalesforceSubmissionFactory salesforceSubmissionFactory) {
    this.salesforceSubmissionFactory = salesforceSubmissionFactory;
  }

  @Override
  public FeedbackSubmissionPresenter createPresenter(FeedbackScreen screen) {
    // Adds no logic of its own; the screen is passed straight through.
    return salesforceSubmissionFactory.createSubmission(screen);
  }

  /**
   * This method and createProvider both build a new instance and pass it through InstanceFactory.create. Only
   * the declared return type differs.
   */
  public static Factory<FeedbackPresenterFactory> create(
      SalesforceSubmissionFactory salesforceSubmissionFactory) {
    return InstanceFactory.create(new SubmissionPresenterFactoryImpl(salesforceSubmissionFactory));
  }

  public static Provider<FeedbackPresenterFactory> createProvider(
      SalesforceSubmissionFactory salesforceSubmissionFactory) {
    return InstanceFactory.create(new SubmissionPresenterFactoryImpl(salesforceSubmissionFactory));
  }
}
