/*
 * Play services task success listener that forwards the task result, with the stored Function1, to
 * RemoteConfigRepository.dispatch.
 */
package com.ixnonia.android.rider.util;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessListener implements OnSuccessListener {
   public final Function1 callback;

   public SuccessListener(BooleanResultFunction callback) {
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Object result) {
      RemoteConfigRepository.dispatch(this.callback, result);
   }
}
