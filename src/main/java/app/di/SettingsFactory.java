package app.di;

import events.EventBus;

import di.DaggerFactory;
import dagger.internal.Preconditions;

/**
 * Needs no other dependency; each get() returns whatever EventBus the module's provideHelper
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

    public static EventBus provideSettings(ScreenHost instance) {
        EventBus eventBus = instance.provideHelper();
        Preconditions.checkNotNullFromProvides(eventBus);
        return eventBus;
    }

    @Override
    public EventBus get() {
        return provideSettings(module);
    }
}
