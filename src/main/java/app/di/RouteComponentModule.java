package app.di;

import app.di.activities.AgencyInfoModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {
    RouteComponentModule.RouteSubcomponent.class
})
public abstract class RouteComponentModule {
  // Installs only AgencyInfoModule. The instance given to the factory is bound as Object within
  // that ScreenScope graph.
  @Subcomponent(modules = AgencyInfoModule.class)
  @ScreenScope
  public interface RouteSubcomponent extends T8.c_2 {
    @Override
    void a(Object instance);

    @Subcomponent.Factory
    interface RouteSubcomponentFactory extends T8.c_2.a_2 {
      @Override
      T8.c_2 a(@BindsInstance Object instance);
    }
  }
  private RouteComponentModule() {}

  // Exposes the factory under the T8.c_2.a_2 type.
  @Binds
  public abstract T8.c_2.a_2<?> bindSubcomponentFactory(RouteSubcomponent.RouteSubcomponentFactory builder);
}
