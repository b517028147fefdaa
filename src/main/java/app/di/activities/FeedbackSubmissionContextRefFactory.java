/*
 * Supplies a WeakReference to a Context for the submission screen. Each get takes the activity
 * from its provider and asks FeedbackSubmissionActivityModule.provideWeakContext for the
 * reference.
 */
package app.di.activities;

import android.content.Context;

import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class FeedbackSubmissionContextRefFactory implements Factory {
  private final FeedbackSubmissionActivityModule module;

  /**
   * Read anew on each get; no reference is cached here.
   */
  private final Provider<FeedbackSubmissionActivity> activityProvider;

  /**
   * Stores both arguments as given; nothing is called until get.
   */
  public FeedbackSubmissionContextRefFactory(FeedbackSubmissionActivityModule module,
      Provider<FeedbackSubmissionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public WeakReference<Context> get() {
    return provideContextReference(module, activityProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static FeedbackSubmissionContextRefFactory create(
      FeedbackSubmissionActivityModule module,
      Provider<FeedbackSubmissionActivity> activityProvider) {
    return new FeedbackSubmissionContextRefFactory(module, activityProvider);
  }

  /**
   * The reference is cleared once its context is collected, so its get() can return null and
   * callers must check. The result passes through Preconditions.checkNotNullFromProvides first.
   */
  public static WeakReference<Context> provideContextReference(
      FeedbackSubmissionActivityModule instance, FeedbackSubmissionActivity activity) {
    WeakReference<Context> reference = instance.provideWeakContext(activity);
    // Throws NullPointerException only if the module returned no reference at all. A non-null
    // reference may still point to nothing, so this check does not replace the holder's own check.
    Preconditions.checkNotNullFromProvides(reference);
    return reference;
  }
}
