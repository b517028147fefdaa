package app.di;

import app.di.activities.DashboardModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {
    TripComponentModule.TripSubcomponent.class
})
public abstract class TripComponentModule {
  // Installs only DashboardModule. The factory's argument is bound as Object, with ScreenScope
  // bindings kept per created graph.
  @Subcomponent(modules = DashboardModule.class)
  @ScreenScope
  public interface TripSubcomponent extends T8.c_2 {
    @Override
    void a(Object instance);

    @Subcomponent.Factory
    interface TripSubcomponentFactory extends T8.c_2.a_2 {
      @Override
      T8.c_2 a(@BindsInstance Object instance);
    }
  }
  private TripComponentModule() {}

  // Exposes the factory under the T8.c_2.a_2 type.
  @Binds
  public abstract T8.c_2.a_2<?> bindSubcomponentFactory(TripSubcomponent.TripSubcomponentFactory builder);
}
