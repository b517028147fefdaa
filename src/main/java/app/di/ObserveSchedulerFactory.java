package app.di;

import io.reactivex.rxjava3.core.Scheduler;

public final class ObserveSchedulerFactory implements V8.g_2 {
  private final NetworkModule component;

  public ObserveSchedulerFactory(NetworkModule component) {

    this.component = component;
  }

  public static ObserveSchedulerFactory create(NetworkModule component) {
    return new ObserveSchedulerFactory(component);
  }

  /**
   * Supplies provideComputationScheduler's result. Go by that method, not the class name, for
   * which scheduler callers receive.
   */
  public static Scheduler provide(NetworkModule instance) {
    Scheduler scheduler = instance.provideComputationScheduler();
    V8.f_2.d(scheduler);
    return scheduler;
  }

  @Override
  public Scheduler get() {
    return provide(component);
  }
}
