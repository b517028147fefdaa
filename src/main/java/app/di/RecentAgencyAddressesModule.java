/*
 * Registers a @ScreenScope subcomponent whose only module is OnboardingAgencySelectionModule, and
 * binds its factory as Injector.Factory<?>. Calling create binds the seed object into the
 * subcomponent via @BindsInstance and returns an Injector. Any screen-scoped binding lives as long
 * as that Injector.
 */
package app.di;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Subcomponent;

import injection.Injector;
import app.di.fragment.OnboardingAgencySelectionModule;
import di.ScreenScope;

@dagger.Module(subcomponents = RecentAgencyAddressesModule.RecentAgencyAddressesSubcomponent.class)
public abstract class RecentAgencyAddressesModule {
    private RecentAgencyAddressesModule() {
    }

    @Binds
    public abstract Injector.Factory<?> bindFactory(
            RecentAgencyAddressesSubcomponent.RecentAgencyAddressesSubcomponentFactory factory);

    @ScreenScope
    @Subcomponent(modules = {OnboardingAgencySelectionModule.class})
    public interface RecentAgencyAddressesSubcomponent extends Injector {
        @Override
        void inject(Object instance);

        @Subcomponent.Factory
        interface RecentAgencyAddressesSubcomponentFactory extends Injector.Factory {
            @Override
            Injector create(@BindsInstance Object seedInstance);
        }
    }
}
