/*
 * Supplies a ScheduledExecutorService from AppModule2.provideScheduledExecutor, with no
 * dependencies of its own. get() asks the module every time, and the null check throws on a null
 * service.
 */
package app.di;

import java.util.concurrent.ScheduledExecutorService;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class ScheduledExecutorFactory implements DaggerFactory {
    private final AppModule2 module;

    public ScheduledExecutorFactory(AppModule2 module) {
        this.module = module;
    }

    public static ScheduledExecutorFactory create(AppModule2 module) {
        return new ScheduledExecutorFactory(module);
    }

    public static ScheduledExecutorService provideScheduledExecutor(AppModule2 instance) {
        ScheduledExecutorService service = instance.provideScheduledExecutor();
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public ScheduledExecutorService get() {
        return provideScheduledExecutor(module);
    }
}
