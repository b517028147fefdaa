/*
 * Creates a PudoSearchActivity and fills its injected fields in one step. get() builds the
 * activity with the no-argument constructor. It then passes one NotificationPermissionSource to
 * BaseActivityMembersInjector.injectRepository and one PudoSearchPresenter2 to
 * PudoSearchActivityMembersInjector.injectCoordinator. These are the same two writes, in the same
 * order, that the members injector performs.
 */
package com.ixnonia.android.rider.pudosearch;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PudoSearchActivityFactory implements Factory<PudoSearchActivity> {
  private final Provider<NotificationPermissionSource> sourceProvider;

  private final Provider<PudoSearchPresenter2> stateProvider;

  public PudoSearchActivityFactory(Provider<NotificationPermissionSource> sourceProvider,
      Provider<PudoSearchPresenter2> stateProvider) {
    this.sourceProvider = sourceProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public PudoSearchActivity get() {
    PudoSearchActivity instance = newInstance();
    // Both writes finish before the instance is returned, so the caller receives an activity that
    // has already been given its source and its presenter.
    BaseActivityMembersInjector.injectRepository(instance, sourceProvider.get());
    PudoSearchActivityMembersInjector.injectCoordinator(instance, stateProvider.get());
    return instance;
  }

  public static PudoSearchActivityFactory create(Provider<NotificationPermissionSource> sourceProvider,
      Provider<PudoSearchPresenter2> stateProvider) {
    return new PudoSearchActivityFactory(sourceProvider, stateProvider);
  }

  public static PudoSearchActivity newInstance() {
    return new PudoSearchActivity();
  }
}
