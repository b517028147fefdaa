/*
 * Declares a @ScreenScope subcomponent that installs RoutesFragmentModule and exposes its factory
 * to the graph as an Injector.Factory<?> through @Binds. Calling create with a seed object binds
 * that object into the subcomponent via @BindsInstance and returns the new Injector.
 */
package app.di;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

import injection.Injector;
import app.di.fragment.RoutesFragmentModule;
import di.ScreenScope;

@dagger.Module(subcomponents = AppDatabaseModule.AppDatabaseSubcomponent.class)
public abstract class AppDatabaseModule {
    private AppDatabaseModule() {
    }

    @Binds
    public abstract Injector.Factory<?> bindFactory(
            AppDatabaseSubcomponent.AppDatabaseSubcomponentFactory factory);

    @ScreenScope
    @Subcomponent(modules = {RoutesFragmentModule.class})
    public interface AppDatabaseSubcomponent extends Injector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface AppDatabaseSubcomponentFactory extends Injector.Factory {
            @Override
            Injector create(@BindsInstance Object seedInstance);
        }
    }
}
