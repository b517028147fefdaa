package com.ixnonia.android.rider.util;

import android.content.Context;
import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * This class is responsible for creating DialogLauncher instances with their
 * appropriate dependencies.
 */
public final class DialogLauncherFactory implements Factory {
  /**
   * The Context arrives as a WeakReference, so the DialogLauncher alone does not keep the Context
   * reachable.
   */
  private final Provider<WeakReference<Context>> contextRefProvider;
  private final Provider<TextFormatter> textFormatterProvider;
  private final Provider<ActivityNavigator> activityNavigatorProvider;
  private final Provider<N8.a_2> onboardingPreferencesProvider;

  public DialogLauncherFactory(Provider<WeakReference<Context>> contextRefProvider,
      Provider<TextFormatter> textFormatterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<N8.a_2> onboardingPreferencesProvider) {
    this.contextRefProvider = contextRefProvider;
    this.textFormatterProvider = textFormatterProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.onboardingPreferencesProvider = onboardingPreferencesProvider;
  }

  @Override
  public DialogLauncher get() {
    // Each call resolves all four providers afresh and builds a new DialogLauncher. The arguments
    // follow the DialogLauncher constructor order, so reordering providers means reordering them
    // here too.
    return newDialogLauncher(
        contextRefProvider.get(), textFormatterProvider.get(), activityNavigatorProvider.get(), onboardingPreferencesProvider.get());
  }

  public static DialogLauncherFactory create(
      Provider<WeakReference<Context>> contextRefProvider,
      Provider<TextFormatter> textFormatterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<N8.a_2> onboardingPreferencesProvider) {
    return new DialogLauncherFactory(contextRefProvider, textFormatterProvider, activityNavigatorProvider, onboardingPreferencesProvider);
  }

  /**
   * Proxies {@link DialogLauncher#DialogLauncher(WeakReference,TextFormatter,ActivityNavigator,N8.a_2)}.
   */
  public static DialogLauncher newDialogLauncher(
      WeakReference<Context> contextRef, TextFormatter textFormatter, ActivityNavigator activityNavigator, N8.a_2 onboardingPreferences) {
    return new DialogLauncher(contextRef, textFormatter, activityNavigator, onboardingPreferences);
  }
}
