/*
 * Injects an existing PudoSearchActivity. A NotificationPermissionSource goes through
 * BaseActivityMembersInjector.injectRepository, and a PudoSearchPresenter2 goes into the
 * activity's presenter field. PudoSearchActivityFactory.get calls the static injectCoordinator as
 * well, so both paths write that field the same way.
 */
package com.ixnonia.android.rider.pudosearch;

import com.ixnonia.android.rider.base.BaseActivityMembersInjector;
import com.ixnonia.android.rider.sources.NotificationPermissionSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PudoSearchActivityMembersInjector implements MembersInjector<PudoSearchActivity> {
  private final Provider<NotificationPermissionSource> sourceProvider;

  private final Provider<PudoSearchPresenter2> stateProvider;

  public PudoSearchActivityMembersInjector(Provider<NotificationPermissionSource> sourceProvider,
      Provider<PudoSearchPresenter2> stateProvider) {
    this.sourceProvider = sourceProvider;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<PudoSearchActivity> create(
      Provider<NotificationPermissionSource> sourceProvider,
      Provider<PudoSearchPresenter2> stateProvider) {
     return new PudoSearchActivityMembersInjector(sourceProvider, stateProvider);
  }

  @Override
  public void injectMembers(PudoSearchActivity instance) {
    // The source is injected before the presenter. Each provider is called only when injectMembers
    // runs, once per call.
    BaseActivityMembersInjector.injectRepository(instance, sourceProvider.get());
    injectCoordinator(instance, stateProvider.get());
  }

  public static void injectCoordinator(PudoSearchActivity instance,
      PudoSearchPresenter2 coordinator) {
    // The parameter is named coordinator but is stored in presenter, with no null check.
    instance.presenter = coordinator;
  }
}
