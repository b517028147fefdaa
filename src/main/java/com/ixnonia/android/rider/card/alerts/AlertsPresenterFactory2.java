/*
 * Supplies AlertsPresenterFactory objects, handing each one the stored presenter provider itself
 * rather than a presenter taken from it. get never calls that provider, so no alerts card
 * presenter is built here; the provider is passed on unresolved.
 */
package com.ixnonia.android.rider.card.alerts;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlertsPresenterFactory2 implements Factory {
  private final Provider<AlertsCardPresenter> interactorProvider;

  public static AlertsPresenterFactory2 create(
      Provider<AlertsCardPresenter> interactorProvider) {
    return new AlertsPresenterFactory2(interactorProvider);
  }

  public static AlertsPresenterFactory newInstance(
      Provider<AlertsCardPresenter> interactorProvider) {
    return new AlertsPresenterFactory(interactorProvider);
  }

  @Override
  public AlertsPresenterFactory get() {
    return newInstance(interactorProvider);
  }

  public AlertsPresenterFactory2(Provider<AlertsCardPresenter> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }
}
