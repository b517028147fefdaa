/*
 * Registers a ScreenScope subcomponent that installs AgencyPreferenceDetailModule and binds its
 * factory to the AndroidInjector.Factory<?> type.
 */
package app.di;

import app.di.activities.AgencyPreferenceDetailModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = {
        RideComponentModule.RideSubcomponent.class
    }
)
public abstract class RideComponentModule {
  @Subcomponent(modules = AgencyPreferenceDetailModule.class)
  @ScreenScope
  public interface RideSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * Asking the parent for RideSubcomponentFactory, or for AndroidInjector.Factory<?> through the
     * binding below, yields the same Dagger-built implementation.
     */
    @Subcomponent.Factory
    interface RideSubcomponentFactory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
  private RideComponentModule() {
  }

  // Exposes the factory under the AndroidInjector.Factory type.
  @Binds
  public abstract AndroidInjector.Factory<?> bindSubcomponentFactory(RideSubcomponent.RideSubcomponentFactory builder);
}
