/*
 * Declares an unscoped subcomponent with no modules and binds its factory as Injector.Factory<?>.
 * create binds a seed object with @BindsInstance and returns an Injector whose graph holds only
 * that seed plus the parent's bindings.
 */
package app.di;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

import injection.Injector;

@dagger.Module(subcomponents = EmptyModule.EmptySubcomponent.class)
public abstract class EmptyModule {
    private EmptyModule() {
    }

    @Binds
    public abstract Injector.Factory<?> bindFactory(EmptySubcomponent.EmptySubcomponentFactory factory);

    @Subcomponent
    public interface EmptySubcomponent extends Injector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface EmptySubcomponentFactory extends Injector.Factory {
            @Override
            Injector create(@BindsInstance Object seedInstance);
        }
    }
}
