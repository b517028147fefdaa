package app.di;

import app.di.activities.ConfirmPickupModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {
    MapComponentModule.MapSubcomponent.class
})
public abstract class MapComponentModule {
  // Installs only ConfirmPickupModule. The instance passed to the factory is bound as Object
  // inside that ScreenScope graph.
  @Subcomponent(modules = ConfirmPickupModule.class)
  @ScreenScope
  public interface MapSubcomponent extends T8.c_2 {
    @Override
    void a(Object instance);

    @Subcomponent.Factory
    interface MapSubcomponentFactory extends T8.c_2.a_2 {
      @Override
      T8.c_2 a(@BindsInstance Object instance);
    }
  }
  private MapComponentModule() {}

  // Exposes the factory under the T8.c_2.a_2 type.
  @Binds
  public abstract T8.c_2.a_2<?> bindSubcomponentFactory(MapSubcomponent.MapSubcomponentFactory builder);
}
