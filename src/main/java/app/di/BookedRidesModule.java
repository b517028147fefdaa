/*
 * Registers a @ScreenScope subcomponent built from MeFragmentModule and binds its factory as
 * Injector.Factory<?>. create takes a seed object, makes it available inside the subcomponent via
 * @BindsInstance, and returns the Injector.
 */
package app.di;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

import injection.Injector;
import app.di.fragment.MeFragmentModule;
import di.ScreenScope;

@dagger.Module(subcomponents = BookedRidesModule.BookedRidesSubcomponent.class)
public abstract class BookedRidesModule {
    private BookedRidesModule() {
    }

    @Binds
    public abstract Injector.Factory<?> bindFactory(
            BookedRidesSubcomponent.BookedRidesSubcomponentFactory factory);

    @ScreenScope
    @Subcomponent(modules = {MeFragmentModule.class})
    public interface BookedRidesSubcomponent extends Injector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface BookedRidesSubcomponentFactory extends Injector.Factory {
            @Override
            Injector create(@BindsInstance Object seedInstance);
        }
    }
}
