/*
 * Declares a @ScreenScope subcomponent built around OnboardingEndModule and binds its factory as
 * Injector.Factory<?>. create binds a seed object into the subcomponent with @BindsInstance and
 * returns the Injector serving that scope.
 */
package app.di;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

import injection.Injector;
import app.di.fragment.OnboardingEndModule;
import di.ScreenScope;

@dagger.Module(subcomponents = RecentPlacesModule.RecentPlacesSubcomponent.class)
public abstract class RecentPlacesModule {
    /**
     * Kept private because Dagger reads only the abstract binding.
     */
    private RecentPlacesModule() {
    }

    @Binds
    public abstract Injector.Factory<?> bindFactory(
            RecentPlacesSubcomponent.RecentPlacesSubcomponentFactory factory);

    @ScreenScope
    @Subcomponent(modules = {OnboardingEndModule.class})
    public interface RecentPlacesSubcomponent extends Injector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface RecentPlacesSubcomponentFactory extends Injector.Factory {
            @Override
            Injector create(@BindsInstance Object seedInstance);
        }
    }
}
