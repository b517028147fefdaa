package app.di;

import events.EventBus;

import provision.DaggerFactory;
import provision.ProvisionChecks;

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
        ProvisionChecks.checkNotNullFromProvides(eventBus);
        return eventBus;
    }

    @Override
    public EventBus get() {
        return provideSettings(module);
    }
}
