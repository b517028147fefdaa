package com.ixnonia.android.rider.sources;

import android.location.Location;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import location.GeoLocation;

/**
 * Binds an emitter so a Location callback can be forwarded to it as a GeoLocation, as
 * CurrentLocationSource does with the last known location.
 */
public final class LocationEmitterMapper implements Function1<Object, Object> {
  public final ObservableEmitter emitter;

  public LocationEmitterMapper(ObservableEmitter emitter) {
    this.emitter = emitter;
  }

  @Override
  public final Object invoke(Object p1) {
    // Input that is not a Location throws ClassCastException. A null location emits nothing.
    Location location = (Location)p1;
    if (location != null) {
      emitter.onNext(new GeoLocation(location));
    }
    return Unit.INSTANCE;
  }
}
