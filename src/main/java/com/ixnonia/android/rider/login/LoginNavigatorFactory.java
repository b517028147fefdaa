/*
 * Creates a LoginView from a PresenterActivity, ThemeColors and DrawableUtils. get() resolves all
 * three providers on each call and passes them to newInstance, which only calls the constructor.
 * LoginView is the type LoginPresenterFactory takes as its navigator argument.
 */
package com.ixnonia.android.rider.login;

import com.ixnonia.android.rider.base.PresenterActivity;
import com.ixnonia.android.rider.util.DrawableUtils;
import com.ixnonia.android.rider.util.ThemeColors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginNavigatorFactory implements Factory<LoginView> {
  private final Provider<PresenterActivity> baseProvider;

  private final Provider<ThemeColors> imageLoaderProvider;

  private final Provider<DrawableUtils> errorReporterProvider;

  public LoginNavigatorFactory(Provider<PresenterActivity> baseProvider,
      Provider<ThemeColors> imageLoaderProvider, Provider<DrawableUtils> errorReporterProvider) {
    this.baseProvider = baseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static LoginNavigatorFactory create(Provider<PresenterActivity> baseProvider,
      Provider<ThemeColors> imageLoaderProvider, Provider<DrawableUtils> errorReporterProvider) {
    return new LoginNavigatorFactory(baseProvider, imageLoaderProvider, errorReporterProvider);
  }

  /**
   * Constructor argument order is activity, ThemeColors, then DrawableUtils; because the types
   * differ, swapping the last two would not compile.
   */
  public static LoginView newInstance(PresenterActivity base, ThemeColors imageLoader,
      DrawableUtils errorReporter) {
    return new LoginView(base, imageLoader, errorReporter);
  }

  @Override
  public LoginView get() {
    // Nothing is cached, so every get() yields a new LoginView.
    return newInstance(baseProvider.get(), imageLoaderProvider.get(), errorReporterProvider.get());
  }
}
