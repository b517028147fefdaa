package app.di;

import com.ixnonia.android.rider.api.ixnonia.response.IxnoniaApiError;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultFactory implements Factory {
  private final NetworkModule component;
  private final Provider<nb.P_2> managerProvider;

  public ResultFactory(NetworkModule component, Provider<nb.P_2> managerProvider) {

    this.component = component;
    this.managerProvider = managerProvider;
  }

  public static ResultFactory create(NetworkModule component, Provider<nb.P_2> managerProvider) {
    return new ResultFactory(component, managerProvider);
  }

  /**
   * Builds the error converter from whichever nb.P_2 the caller passes in. get() fetches that from
   * managerProvider on every call, so this factory keeps nothing between calls.
   */
  public static nb.l_2<E9.E_2, IxnoniaApiError> provide(NetworkModule instance, nb.P_2 manager) {
    nb.l_2<E9.E_2, IxnoniaApiError> converter = instance.provideErrorConverter(manager);
    Preconditions.checkNotNullFromProvides(converter);
    return converter;
  }

  @Override
  public nb.l_2<E9.E_2, IxnoniaApiError> get() {
    return provide(component, managerProvider.get());
  }
}
