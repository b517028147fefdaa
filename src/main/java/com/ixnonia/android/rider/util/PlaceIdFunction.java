/*
 * Kotlin function that casts its argument to String and returns StringConverter.convert of it.
 */
package com.ixnonia.android.rider.util;

import kotlin.jvm.functions.Function1;

public final class PlaceIdFunction implements Function1 {
   @Override
   public final Object invoke(Object value) {
      return StringConverter.convert((String) value);
   }
}
