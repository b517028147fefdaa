/*
 * Supplies the Scheduler from NetworkModule.provideComputationScheduler; the module is the only
 * input.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;

public final class ObserveSchedulerFactory implements Factory {
  private final NetworkModule component;

  public ObserveSchedulerFactory(NetworkModule component) {

    this.component = component;
  }

  public static ObserveSchedulerFactory create(NetworkModule component) {
    return new ObserveSchedulerFactory(component);
  }

  public static Scheduler provide(NetworkModule instance) {
    // IoSchedulerFactory yields the same Scheduler type, so nothing in the type system stops one
    // being used where the other was meant.
    Scheduler scheduler = instance.provideComputationScheduler();
    Preconditions.checkNotNullFromProvides(scheduler);
    return scheduler;
  }

  @Override
  public Scheduler get() {
    return provide(component);
  }
}
