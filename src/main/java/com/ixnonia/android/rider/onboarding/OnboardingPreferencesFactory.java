/*
 * Creates an OnboardingTextMapper from a TextFormatter. get() resolves the provider on every call
 * and builds a new mapper through newInstance. OnboardingViewModelFactory takes this mapper type
 * as its first argument.
 */
package com.ixnonia.android.rider.onboarding;

import com.ixnonia.android.rider.util.TextFormatter;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingPreferencesFactory implements Factory<OnboardingTextMapper> {
  private final Provider<TextFormatter> storageProvider;

  public OnboardingPreferencesFactory(Provider<TextFormatter> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static OnboardingPreferencesFactory create(Provider<TextFormatter> storageProvider) {
    return new OnboardingPreferencesFactory(storageProvider);
  }

  /**
   * Lets callers build a mapper directly from a formatter.
   */
  public static OnboardingTextMapper newInstance(TextFormatter storage) {
    return new OnboardingTextMapper(storage);
  }

  @Override
  public OnboardingTextMapper get() {
    return newInstance(storageProvider.get());
  }
}
