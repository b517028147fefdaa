/*
 * Supplies FeedbackPresenterProvider objects, each wrapping a FeedbackPresenterFactory that is
 * resolved from the provider on every get(). One implementation of that interface,
 * SubmissionPresenterFactoryImpl, forwards each request to SalesforceSubmissionFactory.
 */
package com.ixnonia.android.rider.feedback.submission;

import dagger.internal.Factory;

import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionPresenter.FeedbackPresenterFactory;
import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionPresenter.FeedbackPresenterProvider;

import javax.inject.Provider;

public final class FeedbackSubmissionViewModelFactory implements Factory<FeedbackPresenterProvider> {
  /**
   * This is the interface nested in FeedbackSubmissionPresenter, not the FeedbackPresenterFactory
   * class in the feedback package.
   */
  private final Provider<FeedbackPresenterFactory> factory;

  public FeedbackSubmissionViewModelFactory(Provider<FeedbackPresenterFactory> factory) {
    this.factory = factory;
  }

  @Override
  public FeedbackPresenterProvider get() {
    return new FeedbackPresenterProvider(factory.get());
  }

  public static FeedbackSubmissionViewModelFactory create(
      Provider<FeedbackPresenterFactory> factory) {
    return new FeedbackSubmissionViewModelFactory(factory);
  }

  public static FeedbackPresenterProvider newInstance(FeedbackPresenterFactory factory) {
    return new FeedbackPresenterProvider(factory);
  }
}
