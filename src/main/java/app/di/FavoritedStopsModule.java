/*
 * Registers a @ScreenScope subcomponent that installs OnDemandFragmentModule, with its factory
 * exposed as Injector.Factory<?> via @Binds. create binds the given seed object into the
 * subcomponent with @BindsInstance and returns the Injector that owns that screen's scoped
 * bindings.
 */
package app.di;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

import injection.Injector;
import app.di.fragment.OnDemandFragmentModule;
import di.ScreenScope;

@dagger.Module(subcomponents = FavoritedStopsModule.FavoritedStopsSubcomponent.class)
public abstract class FavoritedStopsModule {
    /**
     * Private constructor, because the module is only read for its abstract binding.
     */
    private FavoritedStopsModule() {
    }

    @Binds
    public abstract Injector.Factory<?> bindFactory(
            FavoritedStopsSubcomponent.FavoritedStopsSubcomponentFactory factory);

    @ScreenScope
    @Subcomponent(modules = {OnDemandFragmentModule.class})
    public interface FavoritedStopsSubcomponent extends Injector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface FavoritedStopsSubcomponentFactory extends Injector.Factory {
            @Override
            Injector create(@BindsInstance Object seedInstance);
        }
    }
}
