/*
 * Declares a @ScreenScope subcomponent that installs SearchFragmentModule and exposes its factory
 * as Injector.Factory<?> through @Binds. create binds the seed object into the subcomponent with
 * @BindsInstance and returns the Injector. That Injector owns any bindings scoped to the screen.
 */
package app.di;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

import injection.Injector;
import app.di.fragment.SearchFragmentModule;
import di.ScreenScope;

@dagger.Module(subcomponents = RoutePreferencesModule.RoutePreferencesSubcomponent.class)
public abstract class RoutePreferencesModule {
    /**
     * Private constructor, because Dagger uses the module only for its abstract binding.
     */
    private RoutePreferencesModule() {
    }

    @Binds
    public abstract Injector.Factory<?> bindFactory(
            RoutePreferencesSubcomponent.RoutePreferencesSubcomponentFactory factory);

    @ScreenScope
    @Subcomponent(modules = {SearchFragmentModule.class})
    public interface RoutePreferencesSubcomponent extends Injector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface RoutePreferencesSubcomponentFactory extends Injector.Factory {
            @Override
            Injector create(@BindsInstance Object seedInstance);
        }
    }
}
