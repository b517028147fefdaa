/*
 * Builds OnDemandPresenter from the OnDemandModel, OnDemandView and OnDemandCardAdapter types the
 * sibling factories produce, plus an ActivityNavigator and an AnalyticsLogger. get() resolves all
 * five providers and forwards them in constructor order to the static newInstance. create() wraps
 * the providers into a factory. OnDemandFragmentMembersInjector takes a provider of this presenter
 * type.
 */
package com.ixnonia.android.rider.dashboard.ondemand;

import com.ixnonia.android.rider.util.ActivityNavigator;
import com.ixnonia.android.rider.util.AnalyticsLogger;

import di.DaggerFactory;

import javax.inject.Provider;

public final class OnDemandPresenterFactory implements DaggerFactory {
  private final Provider<OnDemandModel> interactorProvider;

  private final Provider<OnDemandView> controllerProvider;

  /**
   * clockProvider supplies the ActivityNavigator, the presenter's third argument.
   */
  private final Provider<ActivityNavigator> clockProvider;

  /**
   * OnDemandControllerFactory also hands an OnDemandCardAdapter to the view; whether the presenter
   * and the view share one depends on the provider's scope.
   */
  private final Provider<OnDemandCardAdapter> adapterProvider;

  /**
   * locationProvider supplies the AnalyticsLogger, passed last.
   */
  private final Provider<AnalyticsLogger> locationProvider;

  public OnDemandPresenterFactory(Provider<OnDemandModel> interactorProvider,
      Provider<OnDemandView> controllerProvider, Provider<ActivityNavigator> clockProvider,
      Provider<OnDemandCardAdapter> adapterProvider, Provider<AnalyticsLogger> locationProvider) {
    this.interactorProvider = interactorProvider;
    this.controllerProvider = controllerProvider;
    this.clockProvider = clockProvider;
    this.adapterProvider = adapterProvider;
    this.locationProvider = locationProvider;
  }

  @Override public OnDemandPresenter get() {
    return newInstance(interactorProvider.get(), controllerProvider.get(), clockProvider.get(), adapterProvider.get(), locationProvider.get());
  }

  public static OnDemandPresenterFactory create(Provider<OnDemandModel> interactorProvider,
      Provider<OnDemandView> controllerProvider, Provider<ActivityNavigator> clockProvider,
      Provider<OnDemandCardAdapter> adapterProvider,
      Provider<AnalyticsLogger> locationProvider) {
    return new OnDemandPresenterFactory(interactorProvider, controllerProvider, clockProvider, adapterProvider, locationProvider);
  }

  public static OnDemandPresenter newInstance(OnDemandModel interactor, OnDemandView controller,
      ActivityNavigator clock, OnDemandCardAdapter adapter, AnalyticsLogger location) {
    return new OnDemandPresenter(interactor, controller, clock, adapter, location);
  }
}
