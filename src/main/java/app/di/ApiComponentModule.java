package app.di;

import app.di.activities.AnnouncementDetailModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {
    ApiComponentModule.ApiSubcomponent.class
})
public abstract class ApiComponentModule {
  // Installs only AnnouncementDetailModule. The factory's argument is bound as Object for that
  // single ScreenScope graph.
  @Subcomponent(modules = AnnouncementDetailModule.class)
  @ScreenScope
  public interface ApiSubcomponent extends T8.c_2 {
    @Override
    void a(Object instance);

    @Subcomponent.Factory
    interface ApiSubcomponentFactory extends T8.c_2.a_2 {
      @Override
      T8.c_2 a(@BindsInstance Object instance);
    }
  }
  private ApiComponentModule() {}

  // Exposes the factory under the T8.c_2.a_2 type.
  @Binds
  public abstract T8.c_2.a_2<?> bindSubcomponentFactory(ApiSubcomponent.ApiSubcomponentFactory builder);
}
