package app.di;

import app.di.activities.AgencyPreferencesModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {
    StorageComponentModule.StorageSubcomponent.class
})
public abstract class StorageComponentModule {
  // Installs only AgencyPreferencesModule. Each factory call makes a fresh graph, so ScreenScope
  // bindings are not shared across calls.
  @Subcomponent(modules = AgencyPreferencesModule.class)
  @ScreenScope
  public interface StorageSubcomponent extends T8.c_2 {
    @Override
    void a(Object instance);

    @Subcomponent.Factory
    interface StorageSubcomponentFactory extends T8.c_2.a_2 {
      @Override
      T8.c_2 a(@BindsInstance Object instance);
    }
  }
  private StorageComponentModule() {}

  // Exposes the factory under the T8.c_2.a_2 type.
  @Binds
  public abstract T8.c_2.a_2<?> bindSubcomponentFactory(StorageSubcomponent.StorageSubcomponentFactory builder);
}
