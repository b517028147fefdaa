/*
 * Supplies FavoriteButtonPresenter instances, each built around a view model that is pulled from
 * the provider on every get() call.
 */
package com.ixnonia.android.rider.favoritebutton;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteButtonViewFactory implements Factory<FavoriteButtonPresenter> {
  private final Provider<FavoriteButtonViewModel> viewModel;

  public FavoriteButtonViewFactory(Provider<FavoriteButtonViewModel> viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public FavoriteButtonPresenter get() {
    // Whether presenters share one view model depends on the scope behind the provider, not on
    // this factory.
    return new FavoriteButtonPresenter(viewModel.get());
  }

  public static FavoriteButtonViewFactory create(Provider<FavoriteButtonViewModel> viewModel) {
    return new FavoriteButtonViewFactory(viewModel);
  }

  public static FavoriteButtonPresenter newInstance(FavoriteButtonViewModel viewModel) {
    return new FavoriteButtonPresenter(viewModel);
  }
}
