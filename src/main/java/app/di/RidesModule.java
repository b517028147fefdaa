package app.di;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

import injection.Injector;
import app.di.fragment.TappableMapFragmentModule;
import di.ScreenScope;

@dagger.Module(subcomponents = RidesModule.RidesSubcomponent.class)
public abstract class RidesModule {
    private RidesModule() {
    }

    /**
     * Exposes the subcomponent factory as Injector.Factory, so callers need not know the concrete
     * subcomponent type.
     */
    @Binds
    public abstract Injector.Factory<?> bindFactory(
            RidesSubcomponent.RidesSubcomponentFactory factory);

    /**
     * ScreenScope bindings live once per subcomponent instance, so each create call gets its own
     * set.
     */
    @ScreenScope
    @Subcomponent(modules = {TappableMapFragmentModule.class})
    public interface RidesSubcomponent extends Injector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface RidesSubcomponentFactory extends Injector.Factory {
            /**
             * The seed object is bound with BindsInstance, so module bindings can depend on it.
             */
            @Override
            Injector create(@BindsInstance Object seedInstance);
        }
    }
}
