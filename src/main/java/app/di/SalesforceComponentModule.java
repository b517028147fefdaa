package app.di;

import app.di.activities.AnnouncementsModule;
import di.ScreenScope;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {
    SalesforceComponentModule.SalesforceSubcomponent.class
})
public abstract class SalesforceComponentModule {
  // Installs only AnnouncementsModule. Each factory call creates a new graph, so ScreenScope
  // bindings are shared only within that call's graph.
  @Subcomponent(modules = AnnouncementsModule.class)
  @ScreenScope
  public interface SalesforceSubcomponent extends T8.c_2 {
    @Override
    void a(Object instance);

    @Subcomponent.Factory
    interface SalesforceSubcomponentFactory extends T8.c_2.a_2 {
      @Override
      T8.c_2 a(@BindsInstance Object instance);
    }
  }
  private SalesforceComponentModule() {}

  // Exposes the factory under the T8.c_2.a_2 type.
  @Binds
  public abstract T8.c_2.a_2<?> bindSubcomponentFactory(SalesforceSubcomponent.SalesforceSubcomponentFactory builder);
}
