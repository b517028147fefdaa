/*
 * Feeds Android's asynchronous Geocoder callback into an RxJava stream. onGeocode passes the
 * address list, with the stored GeoLocation and ObservableEmitter, to
 * GeocoderSource.onAddressesReceived.
 */
package com.ixnonia.android.rider.util;

import android.location.Geocoder;

import location.GeoLocation;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

public final class GeocodeResultListener implements Geocoder.GeocodeListener {
   public final ObservableEmitter emitter;
   public final GeoLocation handler;

   public GeocodeResultListener(GeoLocation handler, ObservableEmitter emitter) {
      this.handler = handler;
      this.emitter = emitter;
   }

   @Override
   public final void onGeocode(List addresses) {
      GeocoderSource.onAddressesReceived(this.handler, this.emitter, addresses);
   }
}
