package com.ixnonia.android.rider.sources;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Play services task success callback to a LocationEmitterMapper. The result, null
 * included, is passed straight through, and the mapper's return value is discarded.
 */
public final class LocationSuccessListener implements OnSuccessListener<Object> {
  public final Function1 callback;

  public LocationSuccessListener(LocationEmitterMapper callback) {
    this.callback = callback;
  }

  @Override
  public final void onSuccess(Object p1) {
    callback.invoke(p1);
  }
}
