package app.di;

import java.util.concurrent.ScheduledExecutorService;

import di.DaggerFactory;
import dagger.internal.Preconditions;

/**
 * Caches nothing; whether callers share one executor, and who shuts it down, is decided by the
 * module, not here.
 */
public final class ScheduledExecutorFactory implements DaggerFactory {
    private final ScreenHost module;

    public ScheduledExecutorFactory(ScreenHost module) {
        this.module = module;
    }

    public static ScheduledExecutorFactory create(ScreenHost module) {
        return new ScheduledExecutorFactory(module);
    }

    public static ScheduledExecutorService provideScheduledExecutor(ScreenHost instance) {
        ScheduledExecutorService service = instance.provideScheduledExecutor();
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public ScheduledExecutorService get() {
        return provideScheduledExecutor(module);
    }
}
