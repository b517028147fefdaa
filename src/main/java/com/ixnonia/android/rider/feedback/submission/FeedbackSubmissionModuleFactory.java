/*
 * Supplies SubmissionScreenFactory objects. The factory itself is a lazily created singleton,
 * while each get() still returns a new SubmissionScreenFactory.
 */
package com.ixnonia.android.rider.feedback.submission;

import dagger.internal.Factory;

public final class FeedbackSubmissionModuleFactory implements Factory<SubmissionScreenFactory> {
  @Override
  public SubmissionScreenFactory get() {
    return newInstance();
  }

  public static FeedbackSubmissionModuleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubmissionScreenFactory newInstance() {
    return new SubmissionScreenFactory();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE, thread-safely, only when create() first touches this
   * class.
   */
  private static final class InstanceHolder {
    private static final FeedbackSubmissionModuleFactory INSTANCE = new FeedbackSubmissionModuleFactory();

    private InstanceHolder() {}
  }
}
