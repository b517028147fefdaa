/*
 * Namespace for callback interfaces; the private constructor keeps it from being instantiated.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback types shared by the task helpers.
 */
public final class Callbacks {

  private Callbacks() {
  }

  /**
   * An action that takes no argument and returns nothing; a task invokes it when it runs.
   */
  public interface Action extends Function0<Unit> {
  }
}
