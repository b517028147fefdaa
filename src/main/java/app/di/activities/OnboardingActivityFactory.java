package app.di.activities;

import android.app.Activity;

import com.ixnonia.android.rider.onboarding.OnboardingActivity;

import javax.inject.Provider;

/**
 * Maps the onboarding activity to a plain Activity through OnboardingModule, resolving it on each
 * get.
 */
public final class OnboardingActivityFactory implements V8.g_2 {
  private final OnboardingModule module;

  private final Provider<OnboardingActivity> activityProvider;

  public OnboardingActivityFactory(OnboardingModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideActivity(module, activityProvider.get());
  }

  public static OnboardingActivityFactory create(OnboardingModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingActivityFactory(module, activityProvider);
  }

  /**
   * Static form for direct use. The module's result passes through V8.f_2.d before it is returned.
   */
  public static Activity provideActivity(OnboardingModule instance,
      OnboardingActivity activity) {
    Activity provided = instance.provideActivity(activity);
    V8.f_2.d(provided);
    return provided;
  }
}
