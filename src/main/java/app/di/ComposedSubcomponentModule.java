/*
 * Declares a screen-scoped Dagger subcomponent built from RideHistoryModule and exposes its
 * factory to the parent graph as an Injector.Factory binding.
 */
package app.di;

import app.di.activities.RideHistoryModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import injection.Injector;

@Module(subcomponents = ComposedSubcomponentModule.Subcomponent2.class)
public abstract class ComposedSubcomponentModule {
  private ComposedSubcomponentModule() {
  }

  @Binds
  public abstract Injector.Factory<?> bindSubcomponentBuilder(Subcomponent2.Builder builder);

  @di.ScreenScope
  @Subcomponent(modules = RideHistoryModule.class)
  public interface Subcomponent2 extends Injector {
    @Override
    void inject(Object instance);

    /**
     * create binds the given object into the subcomponent as an Object instance before returning
     * the Injector.
     */
    @Subcomponent.Factory
    interface Builder extends Injector.Factory {
      @Override
      Injector create(@BindsInstance Object instance);
    }
  }
}
