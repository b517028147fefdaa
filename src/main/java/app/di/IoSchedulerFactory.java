/*
 * Supplies the RxJava 3 Scheduler returned by NetworkModule.provideIoScheduler, with no inputs
 * beyond the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;

public final class IoSchedulerFactory implements Factory {
  private final NetworkModule component;

  public IoSchedulerFactory(NetworkModule component) {

    this.component = component;
  }

  public static IoSchedulerFactory create(NetworkModule component) {
    return new IoSchedulerFactory(component);
  }

  public static Scheduler provide(NetworkModule instance) {
    // ObserveSchedulerFactory also yields a Scheduler, so mixing up the two providers still
    // compiles and only shows at runtime.
    Scheduler scheduler = instance.provideIoScheduler();
    Preconditions.checkNotNullFromProvides(scheduler);
    return scheduler;
  }

  @Override
  public Scheduler get() {
    return provide(component);
  }
}
