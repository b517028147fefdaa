/*
 * Supplies UpdateCheckPresenter instances for injection. get() takes an UpdateCheckModel, an
 * UpdateCheckView and an ActivityNavigator from three providers. It passes them in that order to
 * newInstance, which calls the presenter constructor.
 */
package com.ixnonia.android.rider.updatecheck;

import com.ixnonia.android.rider.util.ActivityNavigator;

import di.DaggerFactory;

import javax.inject.Provider;

public final class UpdateCheckPresenterFactory implements DaggerFactory<UpdateCheckPresenter> {
  /**
   * viewProvider yields the model and dialogProvider the view; go by the generic types, not the
   * names.
   */
  private final Provider<UpdateCheckModel> viewProvider;

  private final Provider<UpdateCheckView> dialogProvider;

  private final Provider<ActivityNavigator> utilProvider;

  public UpdateCheckPresenterFactory(
      Provider<UpdateCheckModel> viewProvider,
      Provider<UpdateCheckView> dialogProvider,
      Provider<ActivityNavigator> utilProvider) {
    this.viewProvider = viewProvider;
    this.dialogProvider = dialogProvider;
    this.utilProvider = utilProvider;
  }

  /**
   * Each call resolves all three providers again and returns a new presenter.
   */
  @Override
  public UpdateCheckPresenter get() {
    return newInstance(viewProvider.get(), dialogProvider.get(), utilProvider.get());
  }

  public static UpdateCheckPresenterFactory create(
      Provider<UpdateCheckModel> viewProvider,
      Provider<UpdateCheckView> dialogProvider,
      Provider<ActivityNavigator> utilProvider) {
    return new UpdateCheckPresenterFactory(viewProvider, dialogProvider, utilProvider);
  }

  public static UpdateCheckPresenter newInstance(
      UpdateCheckModel view, UpdateCheckView dialog, ActivityNavigator util) {
    return new UpdateCheckPresenter(view, dialog, util);
  }
}
