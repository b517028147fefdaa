/*
 * Supplies the Activity that FeedbackSubmissionActivityModule derives from a
 * FeedbackSubmissionActivity. Each get pulls the activity from its provider and hands both to the
 * static provideActivity.
 */
package app.di.activities;

import android.app.Activity;

import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackSubmissionActivityFactory implements Factory {
  /**
   * The same module instance serves every get.
   */
  private final FeedbackSubmissionActivityModule module;

  /**
   * Queried on each get; neither the activity nor the result is cached.
   */
  private final Provider<FeedbackSubmissionActivity> activityProvider;

  /**
   * Stores both arguments as given; nothing is called until get.
   */
  public FeedbackSubmissionActivityFactory(FeedbackSubmissionActivityModule module,
      Provider<FeedbackSubmissionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideActivity(module, activityProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static FeedbackSubmissionActivityFactory create(FeedbackSubmissionActivityModule module,
      Provider<FeedbackSubmissionActivity> activityProvider) {
    return new FeedbackSubmissionActivityFactory(module, activityProvider);
  }

  /**
   * Static form for direct use. The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Activity provideActivity(FeedbackSubmissionActivityModule instance,
      FeedbackSubmissionActivity activity) {
    Activity provided = instance.provideActivity(activity);
    // Throws NullPointerException if the module returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
