/*
 * Declares a screen-scoped Dagger subcomponent built from RideDetailModule and exposes its factory
 * to the parent graph as an Injector.Factory binding.
 */
package app.di;

import app.di.activities.RideDetailModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import injection.Injector;

@Module(subcomponents = PreferencesSubcomponentModule.Subcomponent2.class)
public abstract class PreferencesSubcomponentModule {
  private PreferencesSubcomponentModule() {
  }

  @Binds
  public abstract Injector.Factory<?> bindSubcomponentBuilder(Subcomponent2.Builder builder);

  @di.ScreenScope
  @Subcomponent(modules = RideDetailModule.class)
  public interface Subcomponent2 extends Injector {
    @Override
    void inject(Object instance);

    /**
     * create binds the supplied object into the subcomponent as an Object instance before
     * returning the Injector.
     */
    @Subcomponent.Factory
    interface Builder extends Injector.Factory {
      @Override
      Injector create(@BindsInstance Object instance);
    }
  }
}
