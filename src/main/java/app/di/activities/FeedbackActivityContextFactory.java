/*
 * Supplies the Context that FeedbackModule.provideAppContext returns for a FeedbackActivity. Each
 * get fetches the activity and routes it through the static provideAppContext.
 */
package app.di.activities;

import android.content.Context;

import com.ixnonia.android.rider.feedback.FeedbackActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackActivityContextFactory implements Factory {
  /**
   * Held for the factory's lifetime and passed to every provideAppContext call.
   */
  private final FeedbackModule module;

  /**
   * Read on every get with no caching, so each call reaches the module again.
   */
  private final Provider<FeedbackActivity> activityProvider;

  public FeedbackActivityContextFactory(FeedbackModule module,
      Provider<FeedbackActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideAppContext(module, activityProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static FeedbackActivityContextFactory create(FeedbackModule module,
      Provider<FeedbackActivity> activityProvider) {
    return new FeedbackActivityContextFactory(module, activityProvider);
  }

  /**
   * Static entry point usable without a factory instance. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Context provideAppContext(FeedbackModule instance,
      FeedbackActivity activity) {
    Context context = instance.provideAppContext(activity);
    // Throws NullPointerException if the module returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
