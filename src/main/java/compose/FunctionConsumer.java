/*
 * Bridges a StateSetter, held as a plain Kotlin function, into an RxJava Consumer so each emitted
 * item is handed to it.
 */
package compose;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
  public final Function1 function;

  public FunctionConsumer(final StateSetter function) {
    this.function = function;
  }

  @Override
  public final void accept(final Object t) {
    function.invoke(t);
  }
}
