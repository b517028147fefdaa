package com.ixnonia.android.rider.feedback.submission;

import V8.g_2;

import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionPresenter.FeedbackPresenterFactory;

import javax.inject.Provider;

/**
 * Adapts SalesforceSubmissionFactory to FeedbackPresenterFactory, so every screen gets a
 * Salesforce-backed presenter.
 */
public final class SubmissionPresenterFactoryImpl implements FeedbackPresenterFactory {
  private final SalesforceSubmissionFactory salesforceSubmissionFactory;

  public SubmissionPresenterFactoryImpl(
      SalesforceSubmissionFactory salesforceSubmissionFactory) {
    this.salesforceSubmissionFactory = salesforceSubmissionFactory;
  }

  @Override
  public FeedbackSubmissionPresenter createPresenter(FeedbackScreen screen) {
    return salesforceSubmissionFactory.createSubmission(screen);
  }

  /**
   * This method and createProvider both build a new instance and pass it through V8.d_2.a. Only
   * the declared return type differs.
   */
  public static g_2<FeedbackPresenterFactory> create(
      SalesforceSubmissionFactory salesforceSubmissionFactory) {
    return V8.d_2.a(new SubmissionPresenterFactoryImpl(salesforceSubmissionFactory));
  }

  public static Provider<FeedbackPresenterFactory> createProvider(
      SalesforceSubmissionFactory salesforceSubmissionFactory) {
    return V8.d_2.a(new SubmissionPresenterFactoryImpl(salesforceSubmissionFactory));
  }
}
