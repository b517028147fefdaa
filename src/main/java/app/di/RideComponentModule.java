package app.di;

import app.di.activities.AgencyPreferenceDetailModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;

@Module(
    subcomponents = {
        RideComponentModule.RideSubcomponent.class
    }
)
public abstract class RideComponentModule {
  // Installs only AgencyPreferenceDetailModule. The factory's argument is bound as Object, and
  // ScreenScope bindings live as long as that one graph.
  @Subcomponent(modules = AgencyPreferenceDetailModule.class)
  @ScreenScope
  public interface RideSubcomponent extends T8.c_2 {
    @Override
    void a(Object instance);

    @Subcomponent.Factory
    interface RideSubcomponentFactory extends T8.c_2.a_2 {
      @Override
      T8.c_2 a(@BindsInstance Object instance);
    }
  }
  private RideComponentModule() {
  }

  // Exposes the factory under the T8.c_2.a_2 type.
  @Binds
  public abstract T8.c_2.a_2<?> bindSubcomponentFactory(RideSubcomponent.RideSubcomponentFactory builder);
}
