/*
 * Builds a FeedbackSubmissionPresenter for a given FeedbackScreen and pairs it with a
 * SalesforceService resolved at that moment. It does not implement Factory, because Factory's
 * get() takes no arguments and this needs a screen.
 */
package com.ixnonia.android.rider.feedback.submission;

import com.ixnonia.android.rider.api.salesforce.SalesforceService;

import javax.inject.Provider;

public final class SalesforceSubmissionFactory {
  private final Provider<SalesforceService> salesforceService;

  public SalesforceSubmissionFactory(Provider<SalesforceService> salesforceService) {
    this.salesforceService = salesforceService;
  }

  public FeedbackSubmissionPresenter createSubmission(FeedbackScreen screen) {
    // The service is fetched on each call, so each presenter gets whatever instance the provider's
    // scope yields.
    return new FeedbackSubmissionPresenter(screen, salesforceService.get());
  }

  public static SalesforceSubmissionFactory create(Provider<SalesforceService> salesforceService) {
    return new SalesforceSubmissionFactory(salesforceService);
  }

  public static FeedbackSubmissionPresenter newInstance(FeedbackScreen screen,
      SalesforceService salesforceService) {
    return new FeedbackSubmissionPresenter(screen, salesforceService);
  }
}
