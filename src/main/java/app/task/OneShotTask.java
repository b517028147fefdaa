package app.task;

import callbacks.Callbacks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.concurrent.Task;

/**
 * A task that invokes the given callback when it runs.
 */
public final class OneShotTask extends Task {

  /**
   * The constructor assigns a Callbacks.Action here, so Action must be a Function0<Unit>.
   */
  public final Function0<Unit> callback;

  public OneShotTask(String tag, Callbacks.Action callback) {
    super(tag, true);
    this.callback = callback;
  }

  @Override
  public final long runOnce() {
    callback.invoke();
    // Always returns -1, after invoking the callback once per call.
    return -1L;
  }
}
