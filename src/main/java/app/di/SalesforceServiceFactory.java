package app.di;

import com.ixnonia.android.rider.api.salesforce.SalesforceService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesforceServiceFactory implements Factory {
  private final NetworkModule component;
  private final Provider<retrofit2.Retrofit> managerProvider;

  public SalesforceServiceFactory(NetworkModule component, Provider<retrofit2.Retrofit> managerProvider) {

    this.component = component;
    this.managerProvider = managerProvider;
  }

  public static SalesforceServiceFactory create(NetworkModule component,
      Provider<retrofit2.Retrofit> managerProvider) {
    return new SalesforceServiceFactory(component, managerProvider);
  }

  /**
   * Turns the given retrofit2.Retrofit into a SalesforceService. ManagerFactory and SessionManagerFactory both
   * yield retrofit2.Retrofit, so the provider passed to create decides which one is used.
   */
  public static SalesforceService provide(NetworkModule instance, retrofit2.Retrofit manager) {
    SalesforceService service = instance.provideSalesforceService(manager);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public SalesforceService get() {
    return provide(component, managerProvider.get());
  }
}
