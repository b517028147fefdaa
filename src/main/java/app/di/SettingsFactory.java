package app.di;

import com.squareup.otto.Bus;

import di.DaggerFactory;
import dagger.internal.Preconditions;

/**
 * Needs no other dependency; each get() returns whatever Bus the module's provideHelper
 * yields, with no caching here.
 */
public final class SettingsFactory implements DaggerFactory {
    private final AppModule2 module;

    public SettingsFactory(AppModule2 module) {
        this.module = module;
    }

    public static SettingsFactory create(AppModule2 module) {
        return new SettingsFactory(module);
    }

    public static Bus provideSettings(AppModule2 instance) {
        Bus eventBus = instance.provideHelper();
        Preconditions.checkNotNullFromProvides(eventBus);
        return eventBus;
    }

    @Override
    public Bus get() {
        return provideSettings(module);
    }
}
