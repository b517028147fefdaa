package app.di;

import com.ixnonia.android.rider.api.salesforce.SalesforceService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesforceServiceFactory implements Factory {
  private final NetworkModule component;
  private final Provider<nb.P_2> managerProvider;

  public SalesforceServiceFactory(NetworkModule component, Provider<nb.P_2> managerProvider) {

    this.component = component;
    this.managerProvider = managerProvider;
  }

  public static SalesforceServiceFactory create(NetworkModule component,
      Provider<nb.P_2> managerProvider) {
    return new SalesforceServiceFactory(component, managerProvider);
  }

  /**
   * Turns the given nb.P_2 into a SalesforceService. ManagerFactory and SessionManagerFactory both
   * yield nb.P_2, so the provider passed to create decides which one is used.
   */
  public static SalesforceService provide(NetworkModule instance, nb.P_2 manager) {
    SalesforceService service = instance.provideSalesforceService(manager);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public SalesforceService get() {
    return provide(component, managerProvider.get());
  }
}
