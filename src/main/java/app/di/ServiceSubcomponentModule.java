/*
 * Declares a screen-scoped Dagger subcomponent that installs ServiceAnnouncementDetailModule and
 * registers its factory with the parent graph as an Injector.Factory binding.
 */
package app.di;

import app.di.activities.ServiceAnnouncementDetailModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import injection.Injector;

@Module(subcomponents = ServiceSubcomponentModule.Subcomponent2.class)
public abstract class ServiceSubcomponentModule {
  private ServiceSubcomponentModule() {
  }

  @Binds
  public abstract Injector.Factory<?> bindSubcomponentBuilder(Subcomponent2.Builder builder);

  @di.ScreenScope
  @Subcomponent(modules = ServiceAnnouncementDetailModule.class)
  public interface Subcomponent2 extends Injector {
    @Override
    void inject(Object instance);

    /**
     * Whatever object is passed to create is bound as an Object instance within the subcomponent
     * it returns.
     */
    @Subcomponent.Factory
    interface Builder extends Injector.Factory {
      @Override
      Injector create(@BindsInstance Object instance);
    }
  }
}
