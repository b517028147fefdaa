/*
 * Supplies the androidx.lifecycle.Lifecycle that FeedbackSubmissionActivityModule.provideLifecycle
 * builds from a FeedbackSubmissionActivity. Each get resolves the activity afresh and passes it
 * through the static provideLifecycleOwner.
 */
package app.di.activities;

import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the androidx.lifecycle.Lifecycle value that the submission module builds from the activity.
 */
public final class FeedbackSubmissionLifecycleFactory implements Factory {
  /**
   * Fixed at construction and shared by all calls.
   */
  private final FeedbackSubmissionActivityModule module;

  /**
   * Consulted on every get, so no Lifecycle is cached here.
   */
  private final Provider<FeedbackSubmissionActivity> activityProvider;

  /**
   * Stores both arguments as given; neither is checked or called until get.
   */
  public FeedbackSubmissionLifecycleFactory(FeedbackSubmissionActivityModule module,
      Provider<FeedbackSubmissionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public androidx.lifecycle.Lifecycle get() {
    return provideLifecycleOwner(module, activityProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static FeedbackSubmissionLifecycleFactory create(
      FeedbackSubmissionActivityModule module,
      Provider<FeedbackSubmissionActivity> activityProvider) {
    return new FeedbackSubmissionLifecycleFactory(module, activityProvider);
  }

  /**
   * Static form for callers without a factory instance. The result passes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static androidx.lifecycle.Lifecycle provideLifecycleOwner(
      FeedbackSubmissionActivityModule instance, FeedbackSubmissionActivity activity) {
    androidx.lifecycle.Lifecycle lifecycle = instance.provideLifecycle(activity);
    // Throws NullPointerException if provideLifecycle returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(lifecycle);
    return lifecycle;
  }
}
