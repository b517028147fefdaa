/*
 * Declares a screen-scoped Dagger subcomponent that installs LoginModule and registers its factory
 * with the parent graph as an Injector.Factory.
 */
package app.di;

import app.di.activities.LoginModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import injection.Injector;

@Module(subcomponents = MapSubcomponentModule.Subcomponent2.class)
public abstract class MapSubcomponentModule {
  private MapSubcomponentModule() {
  }

  @Binds
  public abstract Injector.Factory<?> bindSubcomponentBuilder(Subcomponent2.Builder builder);

  @di.ScreenScope
  @Subcomponent(modules = LoginModule.class)
  public interface Subcomponent2 extends Injector {
    @Override
    void inject(Object instance);

    /**
     * create binds the passed object as an Object instance and returns the new subcomponent.
     */
    @Subcomponent.Factory
    interface Builder extends Injector.Factory {
      @Override
      Injector create(@BindsInstance Object instance);
    }
  }
}
