/*
 * Supplies PlacesAutocompleteClient instances for injection: get() resolves the Places SDK
 * PlacesClient and wraps it in a new PlacesAutocompleteClient via newInstance.
 */
package com.ixnonia.android.rider.util;

import com.google.android.libraries.places.api.net.PlacesClient;

import di.DaggerFactory;

import javax.inject.Provider;

public final class PlacesApiFactory implements DaggerFactory<PlacesAutocompleteClient> {
  private final Provider<PlacesClient> clientProvider;

  public PlacesApiFactory(Provider<PlacesClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PlacesAutocompleteClient get() {
    return newInstance(clientProvider.get());
  }

  /**
   * create only stores the provider; the PlacesClient is requested at each get().
   */
  public static PlacesApiFactory create(Provider<PlacesClient> clientProvider) {
    return new PlacesApiFactory(clientProvider);
  }

  public static PlacesAutocompleteClient newInstance(PlacesClient client) {
    return new PlacesAutocompleteClient(client);
  }
}
