package com.ixnonia.android.rider.feedback;

import dagger.internal.Factory;

import com.ixnonia.android.rider.sources.CurrentLocationSource;

import javax.inject.Provider;

/**
 * Builds a FeedbackStateSource from the feedback options provider and the current location source.
 */
public final class FeedbackRepositoryFactory implements Factory<FeedbackStateSource> {
  private final Provider<FeedbackOptionsProvider> feedbackOptionsProvider;

  private final Provider<CurrentLocationSource> currentLocationSource;

  public FeedbackRepositoryFactory(Provider<FeedbackOptionsProvider> feedbackOptionsProvider,
      Provider<CurrentLocationSource> currentLocationSource) {
    this.feedbackOptionsProvider = feedbackOptionsProvider;
    this.currentLocationSource = currentLocationSource;
  }

  /**
   * Returns a new FeedbackStateSource per call. Both providers are resolved at that moment, and the
   * options come first, matching the constructor.
   */
  @Override
  public FeedbackStateSource get() {
    return new FeedbackStateSource(feedbackOptionsProvider.get(), currentLocationSource.get());
  }

  public static FeedbackRepositoryFactory create(
      Provider<FeedbackOptionsProvider> feedbackOptionsProvider,
      Provider<CurrentLocationSource> currentLocationSource) {
    return new FeedbackRepositoryFactory(feedbackOptionsProvider, currentLocationSource);
  }

  public static FeedbackStateSource newInstance(FeedbackOptionsProvider feedbackOptionsProvider,
      CurrentLocationSource currentLocationSource) {
    return new FeedbackStateSource(feedbackOptionsProvider, currentLocationSource);
  }
}
