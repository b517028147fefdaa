/*
 * Registers a ScreenScope subcomponent that installs ConfirmPickupModule and publishes its factory
 * under the AndroidInjector.Factory<?> type.
 */
package app.di;

import app.di.activities.ConfirmPickupModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
    MapComponentModule.MapSubcomponent.class
})
public abstract class MapComponentModule {
  @Subcomponent(modules = ConfirmPickupModule.class)
  @ScreenScope
  public interface MapSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface MapSubcomponentFactory extends AndroidInjector.Factory {
      /**
       * Each call builds a new MapSubcomponent, so ScreenScope objects from ConfirmPickupModule
       * are shared only within the injector that one call returns.
       */
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
  private MapComponentModule() {}

  // Exposes the factory under the AndroidInjector.Factory type.
  @Binds
  public abstract AndroidInjector.Factory<?> bindSubcomponentFactory(MapSubcomponent.MapSubcomponentFactory builder);
}
