/*
 * Builds an AcknowledgementsPresenter from an AcknowledgementsModel, an AcknowledgementsView and
 * an ActivityNavigator. Every get() call creates a new presenter and asks each provider once.
 * Whether the model and view are shared between presenters therefore depends only on what those
 * providers return.
 */
package com.ixnonia.android.rider.acknowledgements;

import com.ixnonia.android.rider.util.ActivityNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterProvidingFactory implements Factory<AcknowledgementsPresenter> {
  private final Provider<AcknowledgementsModel> modelProvider;

  private final Provider<AcknowledgementsView> viewProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  public PresenterProvidingFactory(Provider<AcknowledgementsModel> modelProvider,
      Provider<AcknowledgementsView> viewProvider, Provider<ActivityNavigator> navigatorProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AcknowledgementsPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get(), navigatorProvider.get());
  }

  public static PresenterProvidingFactory create(Provider<AcknowledgementsModel> modelProvider,
      Provider<AcknowledgementsView> viewProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    return new PresenterProvidingFactory(modelProvider, viewProvider, navigatorProvider);
  }

  /**
   * Takes ready values, so a caller that already holds a model, view and navigator can build a
   * presenter without wrapping them in providers.
   */
  public static AcknowledgementsPresenter newInstance(AcknowledgementsModel model,
      AcknowledgementsView view, ActivityNavigator navigator) {
    return new AcknowledgementsPresenter(model, view, navigator);
  }
}
