/*
 * Declares a screen-scoped Dagger subcomponent using RouteDetailModule and registers its factory
 * in the parent graph as an Injector.Factory.
 */
package app.di;

import app.di.activities.RouteDetailModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import injection.Injector;

@Module(subcomponents = CookieSubcomponentModule.Subcomponent2.class)
public abstract class CookieSubcomponentModule {
  private CookieSubcomponentModule() {
  }

  @Binds
  public abstract Injector.Factory<?> bindSubcomponentBuilder(Subcomponent2.Builder builder);

  @di.ScreenScope
  @Subcomponent(modules = RouteDetailModule.class)
  public interface Subcomponent2 extends Injector {
    @Override
    void inject(Object instance);

    /**
     * create takes the target object, binds it as an Object instance and returns the subcomponent
     * as an Injector.
     */
    @Subcomponent.Factory
    interface Builder extends Injector.Factory {
      @Override
      Injector create(@BindsInstance Object instance);
    }
  }
}
