/*
 * Builds MePresenter from the types that MeInteractorFactory, MeControllerFactory and
 * MeViewModelFactory produce, plus an ActivityNavigator and the booked on-demand rides repository.
 * get() resolves each provider and forwards the results, in constructor order, to the static
 * newInstance. create() wraps the providers into a factory.
 */
package com.ixnonia.android.rider.dashboard.me;

import com.ixnonia.android.rider.sources.BookedOnDemandRidesRepository;
import com.ixnonia.android.rider.util.ActivityNavigator;

import di.DaggerFactory;

import javax.inject.Provider;

public final class MePresenterFactory implements DaggerFactory {
  private final Provider<MeModel> interactorProvider;

  private final Provider<MeCardsView> controllerProvider;

  private final Provider<MeCardAdapter> viewModelProvider;

  /**
   * clockProvider supplies the ActivityNavigator passed as the presenter's fourth argument.
   */
  private final Provider<ActivityNavigator> clockProvider;

  /**
   * BookedOnDemandRidesRepository is also an input to MeModel through MeInteractorFactory; whether
   * both receive one shared instance depends on how the provider is scoped.
   */
  private final Provider<BookedOnDemandRidesRepository> dataSourceProvider;

  public MePresenterFactory(Provider<MeModel> interactorProvider,
      Provider<MeCardsView> controllerProvider, Provider<MeCardAdapter> viewModelProvider,
      Provider<ActivityNavigator> clockProvider,
      Provider<BookedOnDemandRidesRepository> dataSourceProvider) {
    this.interactorProvider = interactorProvider;
    this.controllerProvider = controllerProvider;
    this.viewModelProvider = viewModelProvider;
    this.clockProvider = clockProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override public MePresenter get() {
    return newInstance(interactorProvider.get(), controllerProvider.get(), viewModelProvider.get(), clockProvider.get(), dataSourceProvider.get());
  }

  public static MePresenterFactory create(Provider<MeModel> interactorProvider,
      Provider<MeCardsView> controllerProvider, Provider<MeCardAdapter> viewModelProvider,
      Provider<ActivityNavigator> clockProvider,
      Provider<BookedOnDemandRidesRepository> dataSourceProvider) {
    return new MePresenterFactory(interactorProvider, controllerProvider, viewModelProvider, clockProvider, dataSourceProvider);
  }

  public static MePresenter newInstance(MeModel interactor, MeCardsView controller,
      MeCardAdapter viewModel, ActivityNavigator clock,
      BookedOnDemandRidesRepository dataSource) {
    return new MePresenter(interactor, controller, viewModel, clock, dataSource);
  }
}
