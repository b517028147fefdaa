/*
 * Registers a ScreenScope subcomponent that installs AgencyPreferencesModule and exposes its
 * factory as a plain AndroidInjector.Factory.
 */
package app.di;

import app.di.activities.AgencyPreferencesModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
    StorageComponentModule.StorageSubcomponent.class
})
public abstract class StorageComponentModule {
  @Subcomponent(modules = AgencyPreferencesModule.class)
  @ScreenScope
  public interface StorageSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface StorageSubcomponentFactory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
  // Prevents instances; Dagger uses only the abstract binding and the annotations, so it never
  // needs one.
  private StorageComponentModule() {}

  // Exposes the factory under the AndroidInjector.Factory type.
  @Binds
  public abstract AndroidInjector.Factory<?> bindSubcomponentFactory(StorageSubcomponent.StorageSubcomponentFactory builder);
}
