package app.di.activities;

import com.ixnonia.android.rider.feedback.FeedbackActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the androidx.lifecycle.Lifecycle value that FeedbackModule builds from the feedback activity,
 * looked up anew on every get.
 */
public final class FeedbackActivityLifecycleFactory implements Factory {
  private final FeedbackModule module;

  private final Provider<FeedbackActivity> activityProvider;

  public FeedbackActivityLifecycleFactory(FeedbackModule module,
      Provider<FeedbackActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public androidx.lifecycle.Lifecycle get() {
    return provideLifecycleOwner(module, activityProvider.get());
  }

  public static FeedbackActivityLifecycleFactory create(FeedbackModule module,
      Provider<FeedbackActivity> activityProvider) {
    return new FeedbackActivityLifecycleFactory(module, activityProvider);
  }

  /**
   * Usable without a factory instance. The value passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static androidx.lifecycle.Lifecycle provideLifecycleOwner(FeedbackModule instance,
      FeedbackActivity activity) {
    androidx.lifecycle.Lifecycle lifecycle = instance.provideLifecycle(activity);
    Preconditions.checkNotNullFromProvides(lifecycle);
    return lifecycle;
  }
}
