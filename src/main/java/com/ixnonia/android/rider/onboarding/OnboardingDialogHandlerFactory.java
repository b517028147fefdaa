/*
 * Creates an OnboardingDialogHelper from a weakly held Context and a TextFormatter. get() resolves
 * both providers on each call and passes them through newInstance to the constructor. The result
 * is the dialogHandler argument that OnboardingPresenterFactory expects.
 */
package com.ixnonia.android.rider.onboarding;

import android.content.Context;

import com.ixnonia.android.rider.util.TextFormatter;
import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class OnboardingDialogHandlerFactory implements Factory<OnboardingDialogHelper> {
  /**
   * The context arrives already wrapped in a WeakReference, so this factory never keeps it
   * strongly reachable. Code that reads the reference must handle a null referent once the context
   * has been collected.
   */
  private final Provider<WeakReference<Context>> contextProvider;

  private final Provider<TextFormatter> storageProvider;

  public OnboardingDialogHandlerFactory(Provider<WeakReference<Context>> contextProvider,
      Provider<TextFormatter> storageProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  public static OnboardingDialogHandlerFactory create(
      Provider<WeakReference<Context>> contextProvider,
      Provider<TextFormatter> storageProvider) {
    return new OnboardingDialogHandlerFactory(contextProvider, storageProvider);
  }

  public static OnboardingDialogHelper newInstance(WeakReference<Context> context,
      TextFormatter storage) {
    return new OnboardingDialogHelper(context, storage);
  }

  @Override
  public OnboardingDialogHelper get() {
    return newInstance(contextProvider.get(), storageProvider.get());
  }
}
