package com.ixnonia.android.rider.sources;

import android.location.Location;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.jvm.functions.Function1;

/**
 * Binds an emitter so a Location callback can be forwarded through
 * CurrentLocationSource.onLocation.
 */
public final class LocationEmitterMapper implements Function1<Object, Object> {
  public final ObservableEmitter emitter;

  public LocationEmitterMapper(ObservableEmitter emitter) {
    this.emitter = emitter;
  }

  @Override
  public final Object invoke(Object p1) {
    // Input that is not a Location throws ClassCastException.
    return CurrentLocationSource.onLocation(emitter, (Location)p1);
  }
}
