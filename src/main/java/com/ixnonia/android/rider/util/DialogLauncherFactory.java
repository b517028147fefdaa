/*
 * Dagger factory for DialogLauncher. It keeps four providers and, on each get, pulls one value
 * from each and passes them positionally to the static newDialogLauncher. The context arrives as a
 * WeakReference, so the launcher gets a reference that can be cleared rather than a strong hold on
 * the Context. create matches the constructor. newDialogLauncher builds a launcher from ready
 * values without providers.
 */
package com.ixnonia.android.rider.util;

import android.content.Context;
import app.onboarding.OnboardingPreferences;
import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * This class is responsible for creating DialogLauncher instances with their
 * appropriate dependencies.
 */
public final class DialogLauncherFactory implements Factory {
  /**
   * Supplies the context already wrapped in a WeakReference. The factory only passes the reference
   * on and never dereferences it.
   */
  private final Provider<WeakReference<Context>> contextRefProvider;
  private final Provider<TextFormatter> textFormatterProvider;
  private final Provider<ActivityNavigator> activityNavigatorProvider;
  private final Provider<OnboardingPreferences> onboardingPreferencesProvider;

  public DialogLauncherFactory(Provider<WeakReference<Context>> contextRefProvider,
      Provider<TextFormatter> textFormatterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<OnboardingPreferences> onboardingPreferencesProvider) {
    this.contextRefProvider = contextRefProvider;
    this.textFormatterProvider = textFormatterProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.onboardingPreferencesProvider = onboardingPreferencesProvider;
  }

  @Override
  public DialogLauncher get() {
    // Providers are queried in argument order on every call, so each get may produce a launcher
    // with fresh dependencies when those providers return new objects.
    return newDialogLauncher(
        contextRefProvider.get(), textFormatterProvider.get(), activityNavigatorProvider.get(), onboardingPreferencesProvider.get());
  }

  public static DialogLauncherFactory create(
      Provider<WeakReference<Context>> contextRefProvider,
      Provider<TextFormatter> textFormatterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<OnboardingPreferences> onboardingPreferencesProvider) {
    return new DialogLauncherFactory(contextRefProvider, textFormatterProvider, activityNavigatorProvider, onboardingPreferencesProvider);
  }

  /**
   * Proxies {@link DialogLauncher#DialogLauncher(WeakReference,TextFormatter,ActivityNavigator,OnboardingPreferences)}.
   */
  public static DialogLauncher newDialogLauncher(
      WeakReference<Context> contextRef, TextFormatter textFormatter, ActivityNavigator activityNavigator, OnboardingPreferences onboardingPreferences) {
    // Arguments must stay in constructor order: context reference, text formatter, navigator,
    // onboarding preferences.
    return new DialogLauncher(contextRef, textFormatter, activityNavigator, onboardingPreferences);
  }
}
