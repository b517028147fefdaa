/*
 * Supplies GeocoderSource instances for injection. get() resolves an Android Geocoder and an
 * RxJava Scheduler and passes them to newInstance, which builds the source. create and the
 * constructor only keep the providers.
 */
package com.ixnonia.android.rider.util;

import android.location.Geocoder;

import di.DaggerFactory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class GeocoderSourceFactory implements DaggerFactory<GeocoderSource> {
  private final Provider<Geocoder> geocoderProvider;

  private final Provider<Scheduler> schedulerProvider;

  public GeocoderSourceFactory(
      Provider<Geocoder> geocoderProvider, Provider<Scheduler> schedulerProvider) {
    this.geocoderProvider = geocoderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Builds a new GeocoderSource and calls both providers again on every get(); nothing is cached
   * here.
   */
  @Override
  public GeocoderSource get() {
    return newInstance(geocoderProvider.get(), schedulerProvider.get());
  }

  public static GeocoderSourceFactory create(
      Provider<Geocoder> geocoderProvider, Provider<Scheduler> schedulerProvider) {
    return new GeocoderSourceFactory(geocoderProvider, schedulerProvider);
  }

  public static GeocoderSource newInstance(Geocoder geocoder, Scheduler scheduler) {
    return new GeocoderSource(geocoder, scheduler);
  }
}
