package com.ixnonia.android.rider.feedback;

import dagger.internal.Factory;

import com.ixnonia.android.rider.util.StringFormatUtils;

import javax.inject.Provider;

/**
 * Builds a FeedbackViewStateMapper, whose only dependency is StringFormatUtils.
 */
public final class FeedbackStateFactory implements Factory<FeedbackViewStateMapper> {
  private final Provider<StringFormatUtils> stringFormatUtils;

  public FeedbackStateFactory(Provider<StringFormatUtils> stringFormatUtils) {
    this.stringFormatUtils = stringFormatUtils;
  }

  /**
   * Resolves StringFormatUtils on every call and returns a new mapper each time.
   */
  @Override
  public FeedbackViewStateMapper get() {
    return new FeedbackViewStateMapper(stringFormatUtils.get());
  }

  public static FeedbackStateFactory create(Provider<StringFormatUtils> stringFormatUtils) {
    return new FeedbackStateFactory(stringFormatUtils);
  }

  public static FeedbackViewStateMapper newInstance(StringFormatUtils stringFormatUtils) {
    return new FeedbackViewStateMapper(stringFormatUtils);
  }
}
