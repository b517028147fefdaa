package app.di;

import com.squareup.otto.Bus;

import di.DaggerFactory;
import dagger.internal.Preconditions;

/**
 * Needs no other dependency; each get() returns whatever Bus the module's provideHelper
 * yields, with no caching here.
 */
public final class SettingsFactory implements DaggerFactory {
    private final ScreenHost module;

    public SettingsFactory(ScreenHost module) {
        this.module = module;
    }

    public static SettingsFactory create(ScreenHost module) {
        return new SettingsFactory(module);
    }

    public static Bus provideSettings(ScreenHost instance) {
        Bus eventBus = instance.provideHelper();
        Preconditions.checkNotNullFromProvides(eventBus);
        return eventBus;
    }

    @Override
    public Bus get() {
        return provideSettings(module);
    }
}
