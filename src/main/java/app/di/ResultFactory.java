package app.di;

import com.ixnonia.android.rider.api.ixnonia.response.IxnoniaApiError;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultFactory implements Factory {
  private final NetworkModule component;
  private final Provider<retrofit2.Retrofit> managerProvider;

  public ResultFactory(NetworkModule component, Provider<retrofit2.Retrofit> managerProvider) {

    this.component = component;
    this.managerProvider = managerProvider;
  }

  public static ResultFactory create(NetworkModule component, Provider<retrofit2.Retrofit> managerProvider) {
    return new ResultFactory(component, managerProvider);
  }

  /**
   * Builds the error converter from whichever retrofit2.Retrofit the caller passes in. get() fetches that from
   * managerProvider on every call, so this factory keeps nothing between calls.
   */
  public static retrofit2.Converter<okhttp3.ResponseBody, IxnoniaApiError> provide(NetworkModule instance, retrofit2.Retrofit manager) {
    retrofit2.Converter<okhttp3.ResponseBody, IxnoniaApiError> converter = instance.provideErrorConverter(manager);
    Preconditions.checkNotNullFromProvides(converter);
    return converter;
  }

  @Override
  public retrofit2.Converter<okhttp3.ResponseBody, IxnoniaApiError> get() {
    return provide(component, managerProvider.get());
  }
}
