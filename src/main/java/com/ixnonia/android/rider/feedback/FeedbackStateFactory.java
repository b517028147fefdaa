package com.ixnonia.android.rider.feedback;

import dagger.internal.Factory;

import com.ixnonia.android.rider.util.TextFormatter;

import javax.inject.Provider;

/**
 * Builds a FeedbackViewStateMapper, whose only dependency is TextFormatter.
 */
public final class FeedbackStateFactory implements Factory<FeedbackViewStateMapper> {
  private final Provider<TextFormatter> stringFormatUtils;

  public FeedbackStateFactory(Provider<TextFormatter> stringFormatUtils) {
    this.stringFormatUtils = stringFormatUtils;
  }

  /**
   * Resolves TextFormatter on every call and returns a new mapper each time.
   */
  @Override
  public FeedbackViewStateMapper get() {
    return new FeedbackViewStateMapper(stringFormatUtils.get());
  }

  public static FeedbackStateFactory create(Provider<TextFormatter> stringFormatUtils) {
    return new FeedbackStateFactory(stringFormatUtils);
  }

  public static FeedbackViewStateMapper newInstance(TextFormatter stringFormatUtils) {
    return new FeedbackViewStateMapper(stringFormatUtils);
  }
}
