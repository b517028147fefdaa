/*
 * Dagger members injector for InTripActivity. Each injectMembers call pulls a fresh value from
 * both providers. It first hands the notification permission source to the base activity's
 * injector, then writes the presenter into the activity's inTripPresenter field.
 */
package com.ixnonia.android.rider.tripplanner.intrip;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InTripActivityMembersInjector implements MembersInjector<InTripActivity> {
  private final Provider<NotificationPermissionSource> sourceProvider;

  private final Provider<InTripPresenter> viewModelProvider;

  public InTripActivityMembersInjector(
      Provider<NotificationPermissionSource> sourceProvider,
      Provider<InTripPresenter> viewModelProvider) {
    this.sourceProvider = sourceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InTripActivity> create(
      Provider<NotificationPermissionSource> sourceProvider,
      Provider<InTripPresenter> viewModelProvider) {
    return new InTripActivityMembersInjector(sourceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(InTripActivity instance) {
    BaseActivityMembersInjector.injectRepository(instance, sourceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so inTripPresenter must stay non-private and visible from this
   * package; being static, it can inject a presenter without any provider.
   */
  public static void injectViewModel(InTripActivity instance,
      InTripPresenter viewModel) {
    instance.inTripPresenter = viewModel;
  }
}
