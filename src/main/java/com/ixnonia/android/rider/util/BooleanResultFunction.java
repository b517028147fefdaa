/*
 * Kotlin Function1 that casts its argument to Boolean and forwards it, with the stored repository,
 * to RemoteConfigRepository.emitStatus, returning that result.
 */
package com.ixnonia.android.rider.util;

import kotlin.jvm.functions.Function1;

public final class BooleanResultFunction implements Function1 {
   public final RemoteConfigRepository handler;

   public BooleanResultFunction(RemoteConfigRepository handler) {
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object value) {
      return RemoteConfigRepository.emitStatus(this.handler, (Boolean) value);
   }
}
